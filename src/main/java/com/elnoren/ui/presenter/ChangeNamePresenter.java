package com.elnoren.ui.presenter;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.ui.activity.ChangeNameActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeNamePresenter {
    private static final String TAG = ChangeNamePresenter.class.getSimpleName();
    private ChangeNameActivity mContext; //上下文
    private ApiService mApiService;// 接口

    public ChangeNamePresenter(Context context, ApiService apiService) {
        this.mContext = (ChangeNameActivity) context;
        this.mApiService = apiService;
    }

    /**
     * The activity's mUser must be set: its token is read without a null check.
     */
    public void userModifyNickName(String nickName){
        Map<String, String> map = new HashMap<>();
        User user = mContext.mUser;
        map.put("nickName", nickName);
        mApiService.userModifyNickName(user.getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(stringBaseData -> {
                    // Only code 20000 stores the new nickname and shows the dialog.
                    if (stringBaseData.getCode() == 20000) {
                        user.setNickname(nickName);
                        mContext.mLoadingDialog.show(mContext,true,"修改成功");
                    }
                })
                .delay(1110, TimeUnit.MILLISECONDS)
                .subscribe(stringBaseData -> {
                    mContext.finish();
                });
    }
}
