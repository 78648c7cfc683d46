/*
 * Dagger component scoped @PerActivity that joins the bindings AppComponent exposes with
 * WatchRecorderModule and ActivityModule; calling inject fills a WatchRecorderActivity's injected
 * members.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.WatchRecorderModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.WatchRecorderActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {WatchRecorderModule.class, ActivityModule.class})
public interface WatchRecorderCommponent {
    void inject(WatchRecorderActivity activity);
}
