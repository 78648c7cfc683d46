/*
 * Dagger component scoped @PerActivity that combines the bindings AppComponent exposes with
 * UserInfoModule and ActivityModule; inject fills a UserInfoActivity's injected members.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.UserInfoModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.UserInfoActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {UserInfoModule.class, ActivityModule.class})
public interface UserInfoCompont {
    void inject(UserInfoActivity activity);
}
