/*
 * Dagger module that stores the Context passed to it, supplies that Context, and uses it with the
 * ApiService the graph resolves to build a DetilsPresenter.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.DetilsPresenter;

import dagger.Provides;

@dagger.Module
public class DetilsModule {
    private Context mContext;
    private static final String TAG = "DetilsModule";

    public DetilsModule(Context context) {
        mContext = context;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return mContext;
    }

    @Provides
    @PerActivity
    public DetilsPresenter prvoidDetilsPresenter(ApiService mApiService) {
        return new DetilsPresenter(mContext, mApiService);
    }
}
