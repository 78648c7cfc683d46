/*
 * Sends a new avatar URL to the server for the activity's signed-in user and updates the avatar
 * screen with the result. The request runs on the io scheduler and its result is handled on the
 * main thread, where the activity's user, info display and dialogs are touched.
 */
package com.elnoren.ui.presenter;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.ui.activity.AvatarSettingActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AvatarSettingPresenter {
    private static final String TAG = AvatarSettingPresenter.class.getSimpleName();
    private AvatarSettingActivity mContext; //上下文
    private ApiService mApiService; //接口
    public AvatarSettingPresenter(Context context, ApiService apiService) {
        this.mContext = (AvatarSettingActivity) context;
        this.mApiService = apiService;
    }


    // 修改头像
    public void userModifyAvatar(String url) {
        // Nothing is sent when the activity has no user, because the request needs that user's
        // token.
        if (mContext.mUser != null) {
            Map<String, String> map = new HashMap<>();
            map.put("avatar",url);
            mApiService.userModifyAvatar(mContext.mUser.getToken(), map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        // Code 20000 means success: the user's avatar is set before setInfo
                        // redraws, so the screen shows the new image; any other code shows the
                        // server message in the loading dialog.
                        if (data.getCode() == 20000) {
                            // Stores the avatar from the response, not the url argument.
                            mContext.mUser.setAvatar(data.getData().getAvatar());
                            mContext.setInfo();
                            mContext.hideProgressDialog();
                        } else {
                            mContext.hideProgressDialog();
                            mContext.mLoadingDialog.show(mContext, false, data.getMessage());
                        }

                        if (data.getCode() == 50010) {}
                    }, throwable -> {
                        // A failed request hides the progress dialog and shows a fixed toast
                        // instead of a server message.
                        mContext.hideProgressDialog();
                        mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                    });
        }
    }
}
