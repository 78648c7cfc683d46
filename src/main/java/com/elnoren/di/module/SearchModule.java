/*
 * Stores a Context from its constructor and provides it, plus a SearchPresenter built from that
 * Context and the injected ApiService, each under @PerActivity scope.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.SearchPresenter;

import dagger.Provides;

@dagger.Module
public class SearchModule {
    private static final String TAG = "SearchModule";
    private Context mContext;

    public SearchModule(Context context) {
        mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public SearchPresenter provideSearchPresenter(ApiService apiService) {
        // A new presenter is created on every call.
        return new SearchPresenter(mContext, apiService);
    }
}
