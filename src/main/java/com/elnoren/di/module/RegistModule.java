/*
 * Keeps the Context passed in and provides it, along with a RegistPresenter created from that
 * Context and an injected ApiService, both scoped @PerActivity.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.RegistPresenter;

import dagger.Provides;

@dagger.Module
public class RegistModule {

    private Context mContext;

    public RegistModule(Context context) {
        this.mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public RegistPresenter provideRegistPresenter(ApiService apiService) {
        return new RegistPresenter(mContext, apiService);
    }
}
