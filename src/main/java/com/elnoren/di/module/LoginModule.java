/*
 * Dagger module that keeps the Context passed to its constructor, supplies that Context, and
 * builds a LoginPresenter from it plus the resolved ApiService.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.LoginPresenter;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private Context mContext;

    public LoginModule(Context context) {
        mContext = context;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return mContext;
    }

    @Provides
    @PerActivity
    public LoginPresenter provideLoginPresenter(ApiService mApiService) {
        return new LoginPresenter(mContext, mApiService);
    }
}
