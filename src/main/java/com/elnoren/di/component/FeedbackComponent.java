/*
 * Injector for FeedbackActivity: AppComponent supplies the shared objects, and FeedbackModule and
 * ActivityModule supply the screen's own, with each @PerActivity binding made once per component.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.FeedbackModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.FeedbackActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {FeedbackModule.class, ActivityModule.class})
public interface FeedbackComponent {

    void inject(FeedbackActivity activity);

}
