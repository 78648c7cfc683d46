/*
 * Submits a new nickname for the signed-in user and, on success, updates the local user and closes
 * the screen. The response first passes doOnNext on the main thread to show the result dialog,
 * then is delayed 1110 ms and delivered on the main thread again, so the dialog stays visible
 * before finish is called.
 */
package com.elnoren.ui.presenter;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.ui.activity.ChangeNameActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeNamePresenter {
    private static final String TAG = ChangeNamePresenter.class.getSimpleName();
    private ChangeNameActivity mContext; //上下文
    private ApiService mApiService;// 接口

    public ChangeNamePresenter(Context context, ApiService apiService) {
        this.mContext = (ChangeNameActivity) context;
        this.mApiService = apiService;
    }

    public void userModifyNickName(String nickName){
        Map<String, String> map = new HashMap<>();
        // The user is read from the activity at call time and captured by the lambda, so the later
        // setNickname updates that same object.
        User user = mContext.mUser;
        map.put("nickName", nickName);
        mApiService.userModifyNickName(user.getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(stringBaseData -> {
                    // Only code 20000 stores the new nickname, shows the dialog and closes the
                    // screen; any other code shows the server's message.
                    if (stringBaseData.getCode() == 20000) {
                        user.setNickname(nickName);
                        mContext.mLoadingDialog.show(mContext,true,"修改成功");
                    } else {
                        mContext.mLoadingDialog.show(mContext, false, stringBaseData.getMessage());
                    }
                })
                .delay(1110, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringBaseData -> {
                    // The delay applies to every response, but only code 20000 closes the
                    // activity; the second observeOn is needed because delay emits on the
                    // computation scheduler, not the main thread.
                    if (stringBaseData.getCode() == 20000) {
                        mContext.finish();
                    }
                }, throwable -> {
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                });
    }
}
