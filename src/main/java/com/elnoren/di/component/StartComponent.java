/*
 * Injector for StartActivity that merges AppComponent with StartModule and ActivityModule. Its
 * @PerActivity bindings are reused within a component instance, but not across instances.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.StartModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.StartActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {StartModule.class, ActivityModule.class})
public interface StartComponent {

    void inject(StartActivity activity);

}
