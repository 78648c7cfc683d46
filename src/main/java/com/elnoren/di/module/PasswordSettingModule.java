/*
 * Provides the Context from its constructor and a PasswordSettingPresenter constructed from that
 * same Context and the graph's ApiService, each under @PerActivity.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.PasswordSettingPresenter;

import dagger.Provides;

@dagger.Module
public class PasswordSettingModule {
    private Context mContext;

    public PasswordSettingModule(Context context) {
        mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public PasswordSettingPresenter providePasswordSettingPresenter(ApiService apiService) {
        // Every call builds a new presenter; this method itself keeps no instance.
        return new PasswordSettingPresenter(mContext, apiService);
    }
}
