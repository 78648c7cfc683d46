/*
 * Stores the StartActivity and API service for the start screen and defines no requests; the
 * constructor's cast requires a StartActivity context.
 */
package com.elnoren.ui.presenter;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.ui.activity.StartActivity;

public class StartPresenter {
    private static final String TAG = "StartPresenter";

    private StartActivity mContext;

    private ApiService mApiService;

    public StartPresenter(Context context, ApiService apiService) {

        this.mContext = (StartActivity) context;

        this.mApiService = apiService;
    }
}
