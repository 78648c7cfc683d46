/*
 * Loads a provider's details for the details screen and adds or removes that provider from the
 * user's favorites. The user is taken from the activity at construction and its token goes with
 * each request; calls run on the io scheduler and results reach the activity on the main thread.
 * providerInfo shows loading and fills the screen on success, while the favorite calls send the
 * user to the sign-in screen when no token exists and otherwise report the new favorite count to
 * the activity.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.elnoren.api.ApiService;
import com.elnoren.api.Bean.BaseData;
import com.elnoren.api.entity.ProviderInfo;
import com.elnoren.api.entity.User;
import com.elnoren.ui.activity.DetailsActivity;
import com.elnoren.ui.activity.UserEnterActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetilsPresenter {

    private static final String TAG = DetilsPresenter.class.getSimpleName();
    private DetailsActivity mContext; //上下文
    private ApiService mApiService;// 接口
    private User mUser = null; // 本地用户

    public DetilsPresenter(Context context, ApiService apiService) {
        this.mContext = (DetailsActivity) context;
        this.mApiService = apiService;
        mUser = mContext.mUser;
    }

    /**
     * isCamera is not sent to the server; it is only forwarded to the activity after the info
     * arrives, and setAngcyType is called last, after the info and camera flag are set.
     */
    public void providerInfo(Long pid,Integer isCamera) {
        mContext.showLoading();
        mApiService.providerInfo(mUser.getToken(), pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseData<ProviderInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mContext.hideLoading();
                        mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                    }

                    @Override
                    public void onNext(BaseData<ProviderInfo> providerInfoBaseData) {
                        int code = providerInfoBaseData.getCode();
                        if (code == 20000) {
                            mContext.hideLoading();
                            mContext.setProviderInfo(providerInfoBaseData.getData());
                            mContext.isCamera(isCamera);
                            mContext.setAngcyType();
                        }
                        // Codes 50000 to 59999 show the server message in the loading dialog;
                        // codes outside both ranges leave the screen unchanged.
                        if (code >= 50000 && code <= 59999) {
                            mContext.mLoadingDialog.show(mContext,false,providerInfoBaseData.getMessage());

                        }
                    }
                });
    }

    //取消收藏
    public void userCancelFavorite(Long pid) {

        // Without a user or token the request is skipped and the sign-in screen opens instead.
        if (mUser == null || mUser.getToken() == null) {
            mContext.startActivity(new Intent(mContext, UserEnterActivity.class));
        } else {
            Map<String, String> map = new HashMap<>();
            // The pid goes as a string form field; a null pid becomes the text null through
            // String.valueOf.
            map.put("pid", String.valueOf(pid));
            mApiService.userCancelFavorite(mUser.getToken(), map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.getCode() == 20000) {
                            // Only code 20000 updates the screen, with the favorite count taken
                            // from the response; other codes are ignored without a message.
                            mContext.userCancelFavorite(result.getData().getFavoriteNum());
                        }
                    }, throwable -> mContext.mToastUtil.showText("网络在出小猜,请稍等!"));
        }
    }
    //添加收藏
    public void userAddFavorite(Long pid) {

        if (mUser == null || mUser.getToken() == null) {
            mContext.startActivity(new Intent(mContext, UserEnterActivity.class));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pid", String.valueOf(pid));
            mApiService.userAddFavorite(mUser.getToken(), map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {

                        if (result.getCode() == 20000) {
                            mContext.userShowFavorites(result.getData().getFavoriteNum());
                        }
                    }, throwable -> mContext.mToastUtil.showText("网络在出小猜,请稍等!"));
        }
    }

}
