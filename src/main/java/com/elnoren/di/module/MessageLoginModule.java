/*
 * Holds the Context given at construction and provides it, plus a MessageLoginPresenter built from
 * that Context and the injected ApiService, both marked @PerActivity.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.MessageLoginPresenter;

import dagger.Provides;

@dagger.Module
public class MessageLoginModule {
    private static final String TAG = "MessageLoginModule";
    private Context mContext;

    public MessageLoginModule(Context context) {
        mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public MessageLoginPresenter provideMessageLoginPresenter(ApiService apiService) {
        // The presenter shares mContext with provideContext, so both bindings refer to the same
        // object.
        return new MessageLoginPresenter(mContext, apiService);
    }
}
