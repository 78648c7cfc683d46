/*
 * Provides the app-wide objects, all tied to the App given at construction. The user binding
 * depends on the SharedPrefHelper binding, and both are singletons.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.App;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide objects; the user is the one stored in the preferences, or a guest.
 */
@Module
public class AppModule {
    private final App mApp;

    public AppModule(App app) {
        mApp = app;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // The App itself serves as the Context, so anything that takes a Context gets the
        // application rather than an activity.
        return mApp;
    }

    @Provides
    @Singleton
    ToastUtil provideToastUtil() {
        return new ToastUtil(mApp);
    }

    @Provides
    @Singleton
    SharedPrefHelper provideSharedPrefHelper() {
        return new SharedPrefHelper(mApp);
    }

    @Provides
    @Singleton
    LoadingDialog provideLoadingDialog() {
        return new LoadingDialog();
    }

    @Provides
    @Singleton
    User provideUser(SharedPrefHelper sharedPrefHelper) {
        User user = sharedPrefHelper.getUser();
        // A missing stored user becomes a new User, so this method never returns null, and under
        // @Singleton the lookup happens once per component.
        return user != null ? user : new User();
    }
}
