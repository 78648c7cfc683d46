/*
 * Dagger component scoped @PerActivity that joins the bindings AppComponent exposes with
 * WelcomeModule and ActivityModule; calling inject fills a WelcomeActivity's injected members.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.WelcomeModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.WelcomeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {WelcomeModule.class, ActivityModule.class})
public interface WelcomeComponent {

    void inject(WelcomeActivity activity);
}
