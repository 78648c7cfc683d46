/*
 * Declares NewPasswordActivity's injector: AppComponent provides the app-wide objects,
 * NewPasswordModule and ActivityModule provide the rest, and @PerActivity ones are created once
 * per component.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.NewPasswordModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.NewPasswordActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {NewPasswordModule.class, ActivityModule.class})
public interface NewPasswordComponent {

    void inject(NewPasswordActivity activity);

}
