/*
 * Defines how ForgetPasswordActivity gets its fields: from AppComponent plus ForgetPassworModule
 * and ActivityModule, with @PerActivity bindings shared within one component instance.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.ForgetPassworModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.ForgetPasswordActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ForgetPassworModule.class, ActivityModule.class})
public interface ForgetPasswordComponent {

    void inject(ForgetPasswordActivity activity);

}
