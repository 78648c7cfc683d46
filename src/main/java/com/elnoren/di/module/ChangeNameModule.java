/*
 * Dagger module that keeps the Context given to its constructor, supplies that Context, and
 * combines it with the resolved ApiService to build a ChangeNamePresenter.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.ChangeNamePresenter;

import dagger.Provides;

@dagger.Module
public class ChangeNameModule {
    private Context mContext;
    private static final String TAG = "ChangeNameModule";

    public ChangeNameModule(Context context) {
        mContext = context;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return mContext;
    }

    @Provides
    @PerActivity
    public ChangeNamePresenter provideChangeNamePresenter(ApiService mApiService) {
        return new ChangeNamePresenter(mContext, mApiService);
    }
}
