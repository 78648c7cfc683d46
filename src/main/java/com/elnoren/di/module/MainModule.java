/*
 * Keeps one Context from its constructor and provides it under @PerActivity scope, together with a
 * MainPresenter built from that same Context and the ApiService the graph injects.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.MainPresenter;

import dagger.Provides;

@dagger.Module
public class MainModule {

    private Context mContext;

    public MainModule(Context context) {
        this.mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public MainPresenter provideMainPresenter(ApiService mApiService) {
        return new MainPresenter(mContext, mApiService);
    }
}
