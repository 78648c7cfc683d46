/*
 * Activity-scoped Dagger component that injects AvatarSettingActivity from AvatarSettingModule and
 * ActivityModule, drawing shared objects from the AppComponent it depends on.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.AvatarSettingModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.AvatarSettingActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {AvatarSettingModule.class, ActivityModule.class})
public interface AvatarSettingComponent {
    void inject(AvatarSettingActivity avatarSettingActivity);
}
