/*
 * Dagger component scoped @PerActivity that merges the bindings AppComponent exposes with
 * WatchListModule and ActivityModule; inject fills a WatchListActivity's injected members.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.WatchListModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.WatchListActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {WatchListModule.class, ActivityModule.class})
public interface WatchListComponent {
    void inject(WatchListActivity activity);
}
