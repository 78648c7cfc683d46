/*
 * Keeps a LoginActivity, cast from the given Context, together with an ApiService, and has no
 * methods besides its constructor.
 */
package com.elnoren.ui.presenter;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.ui.activity.LoginActivity;

public class WatchRecorderPresenter {
    private LoginActivity mContext;
    private ApiService mApiService;
    private static final String TAG = "WatchRecorderPresenter";

    public WatchRecorderPresenter(Context context, ApiService apiService) {
        this.mContext = (LoginActivity) context;
        this.mApiService = apiService;
    }

}
