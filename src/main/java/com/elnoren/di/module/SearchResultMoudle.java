/*
 * Holds one Context and provides both it and a SearchResultPresenter made from it and the graph's
 * ApiService, with both bindings marked @PerActivity.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.presenter.SearchResultPresenter;

import dagger.Provides;

@dagger.Module
public class SearchResultMoudle {
    private static final String TAG = "SearchResultMoudle";
    private Context mContext;

    public SearchResultMoudle(Context context) {
        mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @PerActivity
    @Provides
    public SearchResultPresenter provideSearchResultPresenter(ApiService apiService) {
        // The presenter receives the same mContext that provideContext returns.
        return new SearchResultPresenter(mContext, apiService);
    }
}
