/*
 * Stores the constructor's Context and provides it, as well as a StartPresenter constructed from
 * that same Context and an injected ApiService, both under @PerActivity.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.StartPresenter;

import dagger.Provides;

@dagger.Module
public class StartModule {
    private static final String TAG = "StartModule";
    private Context mContext;

    public StartModule(Context context) {
        mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public StartPresenter provideStartPresenter(ApiService apiService) {
        // Creates a new presenter on each call.
        return new StartPresenter(mContext, apiService);
    }
}
