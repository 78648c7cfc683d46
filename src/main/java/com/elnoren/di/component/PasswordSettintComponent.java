/*
 * Injector for PasswordSettingActivity that draws on AppComponent, PasswordSettingModule and
 * ActivityModule. Its @PerActivity bindings are held once for the life of each component instance.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.PasswordSettingModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.PasswordSettingActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {PasswordSettingModule.class, ActivityModule.class})
public interface PasswordSettintComponent {

    void inject(PasswordSettingActivity activity);

}
