/*
 * Wires LoginActivity from AppComponent plus LoginModule and ActivityModule, so each built
 * component holds its own @PerActivity instances.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.LoginModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.LoginActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {LoginModule.class, ActivityModule.class})
public interface LoginComponent {

    void inject(LoginActivity activity);

}
