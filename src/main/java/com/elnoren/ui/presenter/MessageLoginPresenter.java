/*
 * Runs the two-step SMS login for a MessageLoginActivity. userLoginSMS asks the server for a code
 * for a phone number and, on 20000, shows a success dialog and calls btStartTime. userLogin then
 * sends phone, code and push registration id, and on success marks mUser logged in, registers a
 * hashed analytics profile and opens HomeActivity.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.EncryptionMd5;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.MessageLoginActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengRegistrar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageLoginPresenter {
    private static final String TAG = "MessageLoginPresenter";
    private MessageLoginActivity mContext;
    private ApiService mApiService;

    public MessageLoginPresenter(Context context, ApiService apiService) {
        // Any other context type makes this cast throw ClassCastException.
        this.mContext = (MessageLoginActivity)context;
        this.mApiService = apiService;
    }

    public void userLoginSMS(String phone){
        // Only the account is filled in, so this request carries no code.
        User user = new User();
        user.setAccount(phone);
        mContext.showLoading();
        mApiService.userLoginSMS(user)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .doOnNext(result -> mContext.hideLoading())
                   .subscribe(result -> {
                        if(result.getCode() == 20000) {
                            mContext.mLoadingDialog.show(mContext,true,result.getMessage());
                            // btStartTime runs only for code 20000, not for rejected or failed
                            // sends.
                            mContext.btStartTime();
                        }
                        if(50000 <= result.getCode() && 59999 >= result.getCode()){
                            mContext.mLoadingDialog.show(mContext,false,result.getMessage());
                        }
                    }, throwable -> {
                        mContext.hideLoading();
                        mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                        Log.i(TAG, "onError: " + throwable.getMessage());
                    });
    }

    public void userLogin(String phone,String vercode){
        // The push SDK's registration id goes into the request as the device token.
        String pushToken = UmengRegistrar.getRegistrationId(mContext);

        User user = new User();
        user.setAccount(phone);
        user.setCode(vercode);
        user.setDeviceToken(pushToken);
        mContext.showLoading();
        mApiService.userLogin(user)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .doOnNext(result -> mContext.hideLoading())
                   .subscribe(result -> {
                        // Unlike the password flow, this success path neither sets isPassword nor
                        // calls correctUser, and the else-if keeps a success code out of the error
                        // branch.
                        if(result.getCode() == 20000) {
                            mContext.mUser.setLogin(true);
                            mContext.mUser.setToken(result.getData().getToken());
                            mContext.mUser.setPhone(user.getAccount());

                            // Analytics profile id: salted MD5 of the account
                            String saltedAccount = user.getAccount() + "tuoerjia0715";
                            // The salt and hash match the password login, so either route yields
                            // the same profile id for one account.
                            String accountMd5 = EncryptionMd5.getMD5(saltedAccount.getBytes());
                            MobclickAgent.onProfileSignIn(accountMd5);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                        }else if(50000 <= result.getCode() && 59999 >= result.getCode()){
                            // A code such as 50001 shows the server message in a failure dialog,
                            // while other non-success codes show nothing.
                            mContext.mLoadingDialog.show(mContext,false,result.getMessage());
                        }
                    },throwable -> {
                        // A failed request shows a fixed toast and logs the throwable's message.
                        mContext.hideLoading();
                        mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                        Log.i(TAG, "onError: " + throwable.getMessage());
                    });
    }
}
