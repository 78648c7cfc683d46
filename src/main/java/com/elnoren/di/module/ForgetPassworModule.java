/*
 * Dagger module that keeps the Context passed to its constructor, supplies that Context, and
 * builds a ForgetPasswordPresenter from it together with the ApiService the graph resolves.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.ForgetPasswordPresenter;

import dagger.Provides;

@dagger.Module
public class ForgetPassworModule {
    private Context mContext;
    private static final String TAG = "ForgetPassworModule";

    public ForgetPassworModule(Context context) {
        mContext = context;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return mContext;
    }

    @Provides
    @PerActivity
    public ForgetPasswordPresenter provideForgetPasswordPresenter(ApiService apiService) {
        return new ForgetPasswordPresenter(mContext, apiService);
    }
}
