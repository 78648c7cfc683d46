/*
 * Dagger module that holds the Context passed in and supplies it, and builds a
 * ChangePasswordPresenter from that Context and the ApiService resolved from the graph.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.ChangePasswordPresenter;

import dagger.Provides;

@dagger.Module
public class ChangePasswordModule {
    private Context mContext;
    private static final String TAG = "ChangePasswordModule";

    public ChangePasswordModule(Context context) {
        mContext = context;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return mContext;
    }

    @Provides
    @PerActivity
    public ChangePasswordPresenter provideChangePasswordPresenter(ApiService mApiService) {
        return new ChangePasswordPresenter(mContext, mApiService);
    }
}
