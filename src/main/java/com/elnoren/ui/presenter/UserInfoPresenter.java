/*
 * Drives the account-details screen by calling the API with the signed-in user's token and writing
 * the results back into the UserInfoActivity it was built with. Every public method first checks
 * the activity's mUser field, and sends the user to login if it is null. Requests run on the io
 * scheduler and their callbacks run on the Android main thread, so activity and view calls there
 * are made on the UI thread. On code 20000 the shared mUser is updated and the screen is refreshed
 * or left. Code 50010 leads back to login, and a stream error shows a network-error toast.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.elnoren.api.ApiService;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.UserInfoActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter {
    private UserInfoActivity mContext;
    private ApiService mApiService;
    private static final String TAG = "UserInfoPresenter";

    /**
     * The cast means any Context that is not a UserInfoActivity throws ClassCastException here,
     * not later when a request is made.
     */
    public UserInfoPresenter(Context context, ApiService apiService) {
        this.mContext = (UserInfoActivity) context;
        this.mApiService = apiService;
    }

    public void userModifyAvatar(String avatar) {
        if (mContext.mUser == null) {
            mContext.goToLogin();
        } else {
            // The request body has a single "avatar" entry holding the value the caller passed.
            Map<String, String> map = new HashMap<>();
            map.put("avatar", avatar);
            mApiService.userModifyAvatar(mContext.mUser.getToken(), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                if (data.getCode() == 20000) {
                    // Stores the avatar the server sends back rather than the argument, so the
                    // local user matches what the server saved.
                    mContext.mUser.setAvatar(data.getData().getAvatar());
                    mContext.setInfo();
                    mContext.hideProgressDialog();
                }
                // This is a separate if, not an else, but because the codes differ at most one of
                // the two branches runs for a single response.
                if (data.getCode() == 50010)
                    mContext.goToLogin();
            }, throwable -> {
                // The dialog is hidden here too, so a failed upload does not leave it on screen.
                mContext.hideProgressDialog();
                mContext.mToastUtil.showText("网络在出小猜,请稍等!");
            });
        }

    }

    public void userAccountInfo() {
        if (mContext.mUser == null) {
            mContext.goToLogin();
        } else {
            mApiService.userAccountInfo(mContext.mUser.getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                if (result.getCode() == 20000) {
                    // Only the phone and password flag are merged into the existing user object
                    // before setInfo redraws the screen from it.
                    mContext.mUser.setPhone(result.getData().getPhone());
                    mContext.mUser.setIsPassword(result.getData().getIsPassword());
                    mContext.setInfo();
                }
                if (result.getCode() == 50010)
                    mContext.goToLogin();
            }, throwable -> {
                mContext.mToastUtil.showText("网络在出小猜,请稍等!");
            });
        }
    }

    public void userLogOut() {
        if (mContext.mUser == null) {
            mContext.goToLogin();
        } else {
            mApiService.userLogOut(mContext.mUser.getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                if (result.getCode() == 20000) {
                    // The in-memory user is cleared first, then the stored copy, so neither copy
                    // still holds the old token after sign-out.
                    mContext.mUser.removeUser();
                    mContext.mSharedPrefHelper.removeUser();
                    MobclickAgent.onProfileSignOff();
                    Toast.makeText(mContext, "退出成功", Toast.LENGTH_SHORT).show();
                    // HomeActivity is started before finish(), so this screen is gone and the back
                    // button cannot return to it.
                    mContext.startActivity(new Intent(mContext, HomeActivity.class));
                    mContext.finish();
                }
                if (result.getCode() == 50010)
                    mContext.goToLogin();
            }, throwable -> {
                mContext.mToastUtil.showText("网络在出小猜,请稍等!");
            });
        }
    }
}
