/*
 * Stores one Context and provides it, together with a WatchRecorderPresenter created from that
 * Context and the ApiService supplied by the graph, both annotated @PerActivity.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.WatchRecorderPresenter;

import dagger.Provides;

@dagger.Module
public class WatchRecorderModule {

    private static final String TAG = "WatchRecorderModule";

    private Context mContext;

    public WatchRecorderModule(Context context) {
        mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public WatchRecorderPresenter provideWatchRecorderPresenter(ApiService mApiService) {
        // The presenter shares the mContext that provideContext hands out, and a new one is built
        // per call.
        return new WatchRecorderPresenter(mContext, mApiService);
    }
}
