/*
 * Wires RegistActivity from AppComponent, RegistModule and ActivityModule, keeping one instance of
 * each @PerActivity binding per component.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.RegistModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.RegistActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {RegistModule.class, ActivityModule.class})
public interface RegistComponent {

    void inject(RegistActivity activity);

}
