/*
 * Holds the SearchActivity and API service for the search screen and defines no requests, so
 * constructing it only stores them, after a cast that requires a SearchActivity.
 */
package com.elnoren.ui.presenter;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.ui.activity.SearchActivity;

public class SearchPresenter {
    private static final String TAG = "SearchPresenter";

    private SearchActivity mContext;

    private ApiService mApiService;

    public SearchPresenter(Context context, ApiService apiService) {
        this.mContext = (SearchActivity) context;
        this.mApiService = apiService;
    }

}
