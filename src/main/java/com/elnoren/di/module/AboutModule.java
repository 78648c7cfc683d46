/*
 * Dagger module that holds the Context passed to its constructor, supplies that Context, and
 * builds an AboutPresenter from it plus the ApiService the graph resolves.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.AboutPresenter;

import dagger.Provides;

@dagger.Module
public class AboutModule {
    private Context mContext;
    private static final String TAG = "AboutModule";

    public AboutModule(Context context) {
        mContext = context;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return mContext;
    }

    @Provides
    @PerActivity
    public AboutPresenter provideAboutPresenter(ApiService apiService) {
        return new AboutPresenter(mContext, apiService);
    }
}
