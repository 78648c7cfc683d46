/*
 * Sends the user's feedback text to the server through ApiService and drives the hosting
 * FeedbackActivity's loading view, thank-you dialog and closing. The Context passed in is cast to
 * FeedbackActivity, so the presenter must be built from that activity. feedback shows loading, and
 * code 20000 brings up the dialog; the activity then closes after a short delay.
 */
package com.elnoren.ui.presenter;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.ui.activity.FeedbackActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter {

    private static final String TAG = "FeedbackPresenter";

    private FeedbackActivity mContext;
    private ApiService mApiService;

    public FeedbackPresenter(Context _context, ApiService _apiService) {
        this.mContext = (FeedbackActivity) _context;
        this.mApiService = _apiService;
    }

    /**
     * 意见反馈
     */
    public void feedback(String content) {
        // Stays null when the activity has no user, and is then sent to the API as null.
        String token = null;
        User user = mContext.mUser;
        if (user != null) {
            token = user.getToken();
        }
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        mContext.showLoading();
        mApiService.feedback(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseData -> {
                    mContext.hideLoading();
                    if (baseData.getCode() == 20000) {
                        mContext.mLoadingDialog.show(mContext, true, "感谢支持我们-托儿家");
                    }
                })
                .delay(1110L, TimeUnit.MILLISECONDS)
                .subscribe(baseData -> {
                    // Runs 1110 ms after each response whatever its code, so the dialog stays
                    // visible before the activity closes.
                    mContext.finish();
                }, throwable -> {
                    // Errors skip doOnNext, so no dialog is shown and the activity stays open.
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                });
    }

}
