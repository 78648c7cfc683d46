/*
 * Drives the two SMS steps of sign-up for RegistActivity: sendCode asks the server to send a code
 * to the account, and userRegisterCheckCode verifies the entered code. Both build a User, show
 * loading, call the API on the io scheduler and switch to the main thread for dialogs. A verified
 * code opens PasswordSettingActivity with the account and the server's token as extras, the same
 * pair that PasswordSettingPresenter.userRegister takes along with a password.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elnoren.api.ApiService;
import com.elnoren.api.Bean.BaseData;
import com.elnoren.api.entity.Token;
import com.elnoren.api.entity.User;
import com.elnoren.ui.activity.PasswordSettingActivity;
import com.elnoren.ui.activity.RegistActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegistPresenter {
    public static final String TAG = "RegistPresenter";

    private RegistActivity mContext;

    private ApiService mApiService;


    public RegistPresenter(Context context, ApiService apiService) {
        // The context must be a RegistActivity, or the cast throws ClassCastException.
        this.mContext = (RegistActivity) context;
        this.mApiService = apiService;

    }

    public void sendCode(String account) {
        User user = new User();
        user.setAccount(account);
        mContext.showLoading();
        mApiService.userRegisterSMS(user)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BaseData>() {
                    @Override
                    public void call(BaseData userData) {
                        // Only success hides loading here, on the io thread before the main-thread
                        // switch. The 50000–59999 branch below hides it itself, while any other
                        // code leaves it showing.
                        if (userData.getCode() == 20000) {
                            mContext.hideLoading();
                        }
                        //错误情况不关闭dialog
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseData>() {
                    @Override
                    public void call(BaseData userData) {
                        if (userData.getCode() == 20000) {
                            mContext.mLoadingDialog.show(mContext, true, userData.getMessage());
                            // Success shows the server message and starts the activity's button
                            // timer.
                            mContext.btStartTime();
                        } else if (50000 <= userData.getCode() && 59999 >= userData.getCode()) {
                            mContext.hideLoading();
                            mContext.mLoadingDialog.show(mContext, false, userData.getMessage());
                        }
                    }
                }, throwable -> {
                    mContext.hideLoading();
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                });
    }

    public void userRegisterCheckCode(String account, String code) {
        User user = new User();
        user.setAccount(account);
        user.setCode(code);
        mContext.showLoading();
        mApiService.userRegisterCheckCode(user)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BaseData>() {
                    @Override
                    public void call(BaseData userData) {
                        // As in sendCode, loading is hidden here only for success.
                        if (userData.getCode() == 20000) {
                            mContext.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseData>() {
                               @Override
                               public void call(final BaseData userData) {
                                   if (userData.getCode() == 20000) {
                                       Intent intent = new Intent(mContext, PasswordSettingActivity.class);
                                       intent.putExtra("account", account);
                                       // The response data is cast to Token to read the token that
                                       // is forwarded with the account.
                                       intent.putExtra("token", ((Token) userData.getData()).getToken());
                                       mContext.startActivity(intent);
                                   } else if (50000 <= userData.getCode() && 59999 >= userData.getCode()) {
                                       // Failures in the 50000–59999 range close loading and show
                                       // the message; other non-success codes leave loading
                                       // visible with no dialog.
                                       mContext.hideLoading();
                                       mContext.mLoadingDialog.show(mContext, false, userData.getMessage());
                                   }
                               }
                           },
                        throwable -> {
                            // Any error in the chain closes loading, shows a generic toast and
                            // logs only the throwable's message.
                            mContext.hideLoading();
                            mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                            Log.i(TAG, "onError: " + throwable.getMessage());
                        });

    }


}
