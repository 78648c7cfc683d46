/*
 * Sends password-change and first-time password-set requests for the user captured at
 * construction, driving the activity's loading indicator and result dialog. Both methods share one
 * flow: show loading, call the API on the io scheduler, hide loading on the main thread when a
 * response arrives, then on code 20000 show a success dialog and finish the activity about 1050 ms
 * later. Codes 50000 to 59999 show the server's message, and other codes only hide the loading
 * indicator. A failed request hides loading and shows a fixed toast.
 */
package com.elnoren.ui.presenter;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.ui.activity.ChangePasswordActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordPresenter {
    private static final String TAG = ChangePasswordPresenter.class.getSimpleName();
    private ChangePasswordActivity mContext; //上下文
    private ApiService mApiService;// 接口
    private User mUser = null; // 本地用户

    public ChangePasswordPresenter(Context context, ApiService apiService) {
        this.mContext = (ChangePasswordActivity) context;
        this.mApiService = apiService;
        // The user is copied from the activity once, so a user set on the activity afterwards is
        // not seen here; both methods need it non-null for its token.
        mUser = mContext.mUser;
    }

    public void userModifyPassword(String oldPassword,String newPassword){
        Map<String, String> map = new HashMap<>();
        map.put("newPassword", newPassword);
        map.put("oldPassword", oldPassword);

        mContext.showLoading();
        mApiService.userModifyPassword(mUser.getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(stringBaseData -> {
                    // Loading is hidden in doOnNext so it goes away for every response code,
                    // before the subscriber decides what to show.
                    mContext.hideLoading();
                })
                .subscribe(result -> {
                    if (result.getCode() == 20000) {
                        mContext.mLoadingDialog.show(mContext, true, "修改成功");
                        // Finishing runs in a separate delayed stream so the success dialog stays
                        // visible for 1050 ms; observeOn brings finish back to the main thread.
                        Observable.just(result)
                                .delay(1050, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(stringBaseData -> {
                                    mContext.finish();
                                });
                    } else if (result.getCode() >= 50000 && result.getCode() <= 59999) {
                        mContext.mLoadingDialog.show(mContext, false, result.getMessage());
                    }
                },throwable -> {
                    mContext.hideLoading();
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                });
    }

    public void userSetPassword(String newPassword) {
        Map<String, String> map = new HashMap<>();
        // Unlike userModifyPassword, no old password is sent, and the single field is named
        // password.
        map.put("password", newPassword);

        mContext.showLoading();
        mApiService.userSetPassword(mUser.getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(stringBaseData -> {
                    mContext.hideLoading();
                })
                .subscribe(result -> {
                    if (result.getCode() == 20000) {
                        mContext.mLoadingDialog.show(mContext, true, "设置成功");
                        Observable.just(result)
                                .delay(1050, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(stringBaseData -> {
                                    mContext.finish();
                                });
                    } else if (result.getCode() >= 50000 && result.getCode() <= 59999) {
                        mContext.mLoadingDialog.show(mContext, false, result.getMessage());
                    }

                },throwable -> {
                    mContext.hideLoading();
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                });
    }
}
