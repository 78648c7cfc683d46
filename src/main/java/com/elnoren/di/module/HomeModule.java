/*
 * Dagger module that stores the Context given to it, supplies that Context, and builds a
 * HomePresenter from it and the resolved ApiService.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.HomePresenter;

import dagger.Provides;

@dagger.Module
public class HomeModule {
    private Context mContext;
    private static final String TAG = "HomeModule";

    public HomeModule(Context context) {
        mContext = context;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return mContext;
    }

    @Provides
    @PerActivity
    public HomePresenter provideHomePresenter(ApiService apiService) {
        return new HomePresenter(mContext, apiService);
    }
}
