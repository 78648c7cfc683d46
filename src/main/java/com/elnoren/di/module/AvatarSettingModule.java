/*
 * Dagger module that stores the Context passed in, supplies it, and builds an
 * AvatarSettingPresenter from that Context and the ApiService the graph resolves.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.AvatarSettingPresenter;

import dagger.Provides;

@dagger.Module
public class AvatarSettingModule {
    private Context mContext;
    private static final String TAG = "AvatarSettingModule";

    public AvatarSettingModule(Context context) {
        mContext = context;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return mContext;
    }

    @Provides
    @PerActivity
    public AvatarSettingPresenter provideAvatarSettingPresenter(ApiService apiService) {
        return new AvatarSettingPresenter(mContext, apiService);
    }
}
