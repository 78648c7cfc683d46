/*
 * Drives password login for a LoginActivity by showing the loading view, sending the user to the
 * login endpoint on an IO thread and handling the reply on the main thread. On code 20000 it
 * updates the activity's shared mUser, registers a hashed analytics profile and opens
 * HomeActivity, while codes 50000 to 59999 show the server message in a failure dialog.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.EncryptionMd5;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter {
    private static final String TAG = "LoginPresenter";
    private LoginActivity mContext;
    private ApiService mApiService;

    public LoginPresenter(Context context, ApiService apiService) {
        // The cast throws ClassCastException unless the context is a LoginActivity, so the
        // presenter must be built from that activity.
        this.mContext = (LoginActivity)context;
        this.mApiService = apiService;
    }

    public void login(User user){
        // The loading view is hidden in doOnNext when a result arrives, and by the error path.
        mContext.showLoading();
        mApiService.userLogin(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> mContext.hideLoading())
                .subscribe(result -> {
                    // The two code checks run independently, so a code such as 40000 matches
                    // neither and only hides the loading view.
                    if(result.getCode() == 20000) {
                        mContext.correctUser();
                        // The token comes from the response data, and the other setters mark the
                        // stored user as logged in with a password set.
                        mContext.mUser.setToken(result.getData().getToken());
                        mContext.mUser.setIsPassword(1);
                        mContext.mUser.setLogin(true);
                        mContext.mUser.setPhone(user.getAccount());

                        // Analytics profile id: salted MD5 of the account
                        String saltedAccount = user.getAccount() + "tuoerjia0715";
                        // The same account always hashes to the same value, so repeated logins map
                        // to one analytics profile.
                        String accountMd5 = EncryptionMd5.getMD5(saltedAccount.getBytes());
                        MobclickAgent.onProfileSignIn( accountMd5);
                        mContext.startActivity(new Intent(mContext, HomeActivity.class));
                    }
                    if(50000 <= result.getCode() && 59999 >= result.getCode()){
                        mContext.errorPassword();
                        mContext.mLoadingDialog.show(mContext,false, result.getMessage());
                    }
                }, throwable -> {
                    // A failed request shows a fixed toast and logs only the throwable's message.
                    mContext.hideLoading();
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                    Log.i(TAG, "onError: " + throwable.getMessage());
                });
    }
}
