/*
 * Supplies the constructor's Context and a NewPasswordPresenter made from that Context and an
 * injected ApiService; both provider methods carry the @PerActivity scope.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.NewPasswordPresenter;

import dagger.Provides;

@dagger.Module
public class NewPasswordModule {
    private static final String TAG = "NewPasswordModule";
    private Context mContext;

    /**
     * The Context is kept as given with no null check; provideContext returns exactly this
     * reference.
     */
    public NewPasswordModule(Context context) {
        mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public NewPasswordPresenter provideNewPasswordPresenter(ApiService apiService) {
        return new NewPasswordPresenter(mContext, apiService);
    }
}
