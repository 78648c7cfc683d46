/*
 * Stores the SettingActivity and API service for the settings screen and defines no requests; the
 * constructor's cast requires a SettingActivity context.
 */
package com.elnoren.ui.presenter;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.ui.activity.SettingActivity;

public class SettingPresenter {
    private static final String TAG = "SettingPresenter";

    private SettingActivity mContext;

    private ApiService mApiService;

    public SettingPresenter(Context context, ApiService apiService) {
        this.mContext = (SettingActivity) context;
        this.mApiService = apiService;
    }

}
