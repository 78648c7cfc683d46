/*
 * Presenter for MainActivity whose one action, sub, shows a fixed toast through the activity's
 * mToastUtil, and whose cast ties it to that activity.
 */
package com.elnoren.ui.presenter;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.ui.activity.MainActivity;

public class MainPresenter {
    private MainActivity mContext;
    private ApiService mApiService;

    public MainPresenter(Context context, ApiService apiService){
        this.mContext = (MainActivity)context;
        this.mApiService = apiService;
    }

    public void sub() {
        mContext.mToastUtil.showText("awsdasd");
    }
}
