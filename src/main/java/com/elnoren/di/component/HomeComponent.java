/*
 * Injector for HomeActivity, drawing on AppComponent and on HomeModule and ActivityModule, whose
 * @PerActivity bindings live as long as the component.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.HomeModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.HomeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {HomeModule.class, ActivityModule.class})
public interface HomeComponent {

    void inject(HomeActivity activity);

}
