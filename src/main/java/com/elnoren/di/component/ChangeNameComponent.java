/*
 * Activity-scoped Dagger component that injects ChangeNameActivity from ChangeNameModule and
 * ActivityModule, drawing shared objects from its AppComponent dependency.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.ChangeNameModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.ChangeNameActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ChangeNameModule.class, ActivityModule.class})
public interface ChangeNameComponent {
    void inject(ChangeNameActivity changeNameActivity);
}
