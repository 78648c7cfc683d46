/*
 * Activity-scoped Dagger component that injects AboutActivity, using AboutModule, ActivityModule
 * and the objects AppComponent exposes.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.AboutModule;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.AboutActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {AboutModule.class, ActivityModule.class})
public interface AboutComponent {

    void inject(AboutActivity activity);

}
