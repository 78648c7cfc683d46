/*
 * Keeps the About activity and the API service given at construction; a context that is not an
 * AboutActivity makes the constructor's cast throw.
 */
package com.elnoren.ui.presenter;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.ui.activity.AboutActivity;

public class AboutPresenter {
    private static final String TAG = AboutPresenter.class.getSimpleName();
    private AboutActivity mContext; //上下文
    private ApiService mApiService; //接口

    public AboutPresenter(Context context, ApiService apiService) {
        this.mContext = (AboutActivity) context;
        this.mApiService = apiService;
    }
}
