/*
 * Lets per-activity components inject the Activity they were built for.
 */
package com.elnoren.di.module;

import android.app.Activity;

import com.elnoren.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the Activity of a per-activity component.
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    Activity provideActivity() {
        // Always returns the constructor's instance, so every consumer in one component sees the
        // same activity.
        return mActivity;
    }
}
