/*
 * Dagger module that holds the Context passed in, supplies it, and combines it with the ApiService
 * the graph resolves to build a LivePresenter.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.LivePresenter;

import dagger.Provides;

@dagger.Module
public class LiveModule {
    private Context mContext;
    private static final String TAG = "LiveModule";

    public LiveModule(Context context) {
        mContext = context;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return mContext;
    }

    @Provides
    @PerActivity
    public LivePresenter provideLivePresenter(ApiService mApiService) {
        return new LivePresenter(mContext, mApiService);
    }
}
