/*
 * Wires LiveActivity from AppComponent plus LiveModule and ActivityModule, and bindings scoped
 * @PerActivity are made once per built component.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.LiveModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.LiveActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {LiveModule.class, ActivityModule.class})
public interface LiveComponent {

    void inject(LiveActivity activity);

}
