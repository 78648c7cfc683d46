/*
 * Declares the injector for DetailsActivity, combining AppComponent's app-wide objects with
 * DetilsModule and ActivityModule bindings that are kept once per component under @PerActivity.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.DetilsModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.DetailsActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {DetilsModule.class, ActivityModule.class})
public interface DetilsComponent {

    void inject(DetailsActivity activity);

}
