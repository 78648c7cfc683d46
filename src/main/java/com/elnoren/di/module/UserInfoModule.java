/*
 * Holds one Context and provides it, plus a UserInfoPresenter through provideUserInfoPresent,
 * built from that Context and the graph's ApiService; both carry @PerActivity.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.UserInfoPresenter;

import dagger.Provides;

@dagger.Module
public class UserInfoModule {
    private static final String TAG = "UserInfoModule";
    private Context mContext;

    public UserInfoModule(Context context) {
        mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public UserInfoPresenter provideUserInfoPresent(ApiService apiService) {
        // The presenter gets the same Context reference that provideContext returns.
        return new UserInfoPresenter(mContext, apiService);
    }
}
