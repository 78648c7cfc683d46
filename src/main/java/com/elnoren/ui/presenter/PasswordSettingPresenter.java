/*
 * Registers an account from an account, a token and a password, then on success marks the
 * activity's user as logged in and opens the home screen. userRegister builds a User, shows the
 * activity's loading view, calls the API on the io scheduler and handles the reply on the main
 * thread. All feedback goes through the PasswordSettingActivity given to the constructor, whose
 * mUser, mLoadingDialog and mToastUtil fields it uses.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.EncryptionMd5;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.PasswordSettingActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengRegistrar;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordSettingPresenter {
    private static final String TAG = "PasswordSetPresenter";

    private PasswordSettingActivity mContext;

    private ApiService mApiService;

    public PasswordSettingPresenter(Context context, ApiService apiService) {

        // The cast requires the caller to be a PasswordSettingActivity; any other Context throws
        // ClassCastException here.
        this.mContext = (PasswordSettingActivity) context;

        this.mApiService = apiService;
    }

    public void userRegister(String account, String token, String password) {

        // The push library's device registration id is sent with the user as its device token.
        String device_token = UmengRegistrar.getRegistrationId(mContext);

        User user = new User();
        user.setAccount(account);
        user.setToken(token);
        user.setPassword(password);
        user.setDeviceToken(device_token);

        mContext.showLoading();
        // Loading is hidden as soon as any response arrives, before its code is checked; errors
        // hide it in the error handler instead.
        mApiService.userRegister(user)
                .doOnNext(userBaseData -> mContext.hideLoading())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userData -> {
                            // 20000 is the success code. Codes from 50000 to 59999 show the server
                            // message as a failure dialog, and any other code gets no feedback.
                            if (userData.getCode() == 20000) {
                                mContext.mUser.setLogin(true);
                                mContext.mUser.setToken(userData.getData().getToken());
                                mContext.mUser.setPhone(user.getAccount());

                                // The account plus a fixed suffix is MD5-hashed, so analytics
                                // receives a hash instead of the raw account.
                                String phone = user.getAccount() + "your_salt_here";
                                String phoneMd5 = EncryptionMd5.getMD5(phone.getBytes());
                                //友盟统计账号登录
                                MobclickAgent.onProfileSignIn(phoneMd5);

                                mContext.mLoadingDialog.show(mContext, true, userData.getMessage());
                                // Navigation waits 1000 ms, so the success dialog shows for about
                                // a second before HomeActivity starts.
                                Observable.just("")
                                        .delay(1000, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(message -> mContext.startActivity(new Intent(mContext, HomeActivity.class)));
                            } else if (50000 <= userData.getCode() && 59999 >= userData.getCode()) {
                                mContext.mLoadingDialog.show(mContext, false, userData.getMessage());
                            }
                        }
                        , throwable -> {
                            mContext.hideLoading();
                            mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                            Log.d(TAG, "onError: " + throwable.toString());
                        });
    }

}
