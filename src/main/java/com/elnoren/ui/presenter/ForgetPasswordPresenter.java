/*
 * Runs the two server steps of password recovery for ForgetPasswordActivity: requesting an SMS
 * code for an account, then checking the code the user typed. Each method wraps its inputs in a
 * User, shows loading, calls ApiService on an io thread and handles the reply on the main thread.
 * Code 20000 either starts the activity's countdown or opens NewPasswordActivity. Codes 50000 to
 * 59999 show the server message in a failure dialog, and other codes give no feedback.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.ui.activity.ForgetPasswordActivity;
import com.elnoren.ui.activity.NewPasswordActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordPresenter {

    private static final String TAG = "ForgetPasswordPresenter";

    private ForgetPasswordActivity mContext;
    private ApiService mApiService;

    public ForgetPasswordPresenter(Context _context, ApiService _apiService) {
        // Throws ClassCastException unless the host is ForgetPasswordActivity.
        this.mContext = (ForgetPasswordActivity) _context;
        this.mApiService = _apiService;
    }

    /**
     * 忘记密码获取验证码
     */
    public void userForgetSMS(String account) {
        User user = new User();
        user.setAccount(account);
        mContext.showLoading();
        mApiService.userForgetSMS(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    // Clears loading before the result is branched on; doOnNext does not run on
                    // error.
                    mContext.hideLoading();
                })
                .subscribe(result -> {
                    if (result.getCode() == 20000) {
                        mContext.mLoadingDialog.show(mContext, true, result.getMessage());
                        // The countdown starts only after a successful send.
                        mContext.btStartTime();
                    } else if (50000 <= result.getCode() && 59999 >= result.getCode()) {
                        mContext.mLoadingDialog.show(mContext, false, result.getMessage());
                    }
                }, throwable -> {
                    // Needed because doOnNext is skipped when the request fails.
                    mContext.hideLoading();
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                    Log.i(TAG, "onError: " + throwable.getMessage());
                });


    }
    /**
     * 校验验证码
     */
    public void userForgeCheckCode(String account ,String code) {
        User user = new User();
        user.setAccount(account);
        user.setCode(code);
        mContext.showLoading();
        mApiService.userForgeCheckCode(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    mContext.hideLoading();
                })
                .subscribe(result -> {
                    if (result.getCode() == 20000) {
                        // The account and the token returned by the check are handed on so the
                        // next screen can set the new password for that account.
                        Intent intent =new Intent(mContext,NewPasswordActivity.class);
                        intent.putExtra("account",account);
                        intent.putExtra("token",result.getData().getToken());
                        mContext.startActivity(intent);
                    } else if (50000 <= result.getCode() && 59999 >= result.getCode()) {
                        mContext.mLoadingDialog.show(mContext, false, result.getMessage());
                    }
                }, throwable -> {
                    mContext.hideLoading();
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                    Log.i(TAG, "onError: " + throwable.getMessage());
                });
    }


}
