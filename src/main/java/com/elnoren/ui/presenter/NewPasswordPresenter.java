/*
 * Sets a new password in the forgot-password flow for a NewPasswordActivity. It sends phone, reset
 * token and password to the server and shows the server message in a success or failure dialog.
 * After a success it waits about one second before opening UserEnterActivity.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.ui.activity.NewPasswordActivity;
import com.elnoren.ui.activity.UserEnterActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPasswordPresenter {
    private static final String TAG = "NewPasswordPresenter";
    private NewPasswordActivity mContext;
    private ApiService mApiService;

    public NewPasswordPresenter(Context context, ApiService apiService) {
        // The cast requires a NewPasswordActivity context.
        this.mContext = (NewPasswordActivity)context;
        this.mApiService = apiService;
    }

    /**
     * The token is passed on as given, and nothing here checks phone, token or password before
     * sending.
     */
    public void NewPasswordSetting(String phone,String token,String password){
        User user = new User();
        user.setAccount(phone);
        user.setPassword(password);
        user.setToken(token);
        mContext.showLoading();
        mApiService.userForgeSetPassword(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> mContext.hideLoading())
                .subscribe(result -> {
                    if(result.getCode() == 20000) {
                        mContext.mLoadingDialog.show(mContext,true,result.getMessage());
                        // Open the login screen after a short delay
                        Observable.just(result).delay(1050, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                                    mContext.startActivity(new Intent(mContext, UserEnterActivity.class));
                        });
                    }
                    // Codes outside 20000 and 50000 to 59999 show nothing.
                    if(50000 <= result.getCode() && 59999 >= result.getCode()) {
                        mContext.mLoadingDialog.show(mContext, false, result.getMessage());
                    }
                }, throwable -> {
                    // Unlike the login presenters, a failure here shows the toast without logging.
                    mContext.hideLoading();
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                });
    }
}
