/*
 * Activity-scoped Dagger component that injects ChangePasswordActivity from ChangePasswordModule
 * and ActivityModule, drawing shared objects from the AppComponent it depends on.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.ChangePasswordModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.ChangePasswordActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ChangePasswordModule.class, ActivityModule.class})
public interface ChangePasswordCommponent {
    void inject(ChangePasswordActivity changePasswordActivity);
}
