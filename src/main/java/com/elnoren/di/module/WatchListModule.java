/*
 * Keeps the Context passed to its constructor and provides it along with a WatchListPresenter
 * built from that Context and an injected ApiService, each scoped @PerActivity.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.WatchListPresenter;

import dagger.Provides;

@dagger.Module
public class WatchListModule {

    private static final String TAG = "WatchListModule";

    private Context mContext;

    public WatchListModule(Context context) {
        mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public WatchListPresenter provideWatchListPresenter(ApiService mApiService) {
        // A new presenter is made per call.
        return new WatchListPresenter(mContext, mApiService);
    }
}
