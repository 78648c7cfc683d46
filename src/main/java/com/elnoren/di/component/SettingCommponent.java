/*
 * Wires SettingActivity from AppComponent together with SettingModule and ActivityModule, holding
 * each @PerActivity binding once per built component.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.SettingModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.SettingActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {SettingModule.class, ActivityModule.class})
public interface SettingCommponent {

    void inject(SettingActivity activity);

}
