/*
 * Provides the Context given at construction and, through provideSettingPresent, a
 * SettingPresenter built from that Context and the injected ApiService; both are annotated
 * @PerActivity.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.SettingPresenter;

import dagger.Provides;

@dagger.Module
public class SettingModule {
    private static final String TAG = "SettingModule";
    private Context mContext;

    public SettingModule(Context context) {
        mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public SettingPresenter provideSettingPresent(ApiService apiService) {
        // Each call constructs a new presenter.
        return new SettingPresenter(mContext, apiService);
    }
}
