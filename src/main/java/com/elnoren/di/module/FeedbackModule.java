/*
 * Dagger module that holds the Context given to its constructor and supplies it, and builds a
 * FeedbackPresenter from that Context plus the ApiService resolved from the graph.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.FeedbackPresenter;

import dagger.Provides;

@dagger.Module
public class FeedbackModule {
    private Context mContext;
    private static final String TAG = "FeedbackModule";

    public FeedbackModule(Context context) {
        mContext = context;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return mContext;
    }

    @Provides
    @PerActivity
    public FeedbackPresenter provideFeedbackPresenter(ApiService mApiService) {
        return new FeedbackPresenter(mContext, mApiService);
    }
}
