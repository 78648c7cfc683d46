/*
 * Loads the user's favourites one batch at a time and feeds them to WatchListActivity's list and
 * its load-more control. The caller's number goes to the API together with the mUser token. On the
 * io thread, the first doOnNext turns a 20000 response into Item objects through converDataToItem
 * and passes them to setData. The result is then held for one second and moved to the main thread.
 * There, load-more state and redirects are handled, and refreshUi runs for each emitted result.
 * Any error on the way ends in errorData plus a network toast.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.elnoren.api.ApiService;
import com.elnoren.api.Bean.Homelist;
import com.elnoren.api.entity.Classifications;
import com.elnoren.api.entity.Image;
import com.elnoren.api.entity.Item;
import com.elnoren.api.entity.User;
import com.elnoren.ui.activity.UserEnterActivity;
import com.elnoren.ui.activity.WatchListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WatchListPresenter {
    private WatchListActivity mContext;
    private ApiService mApiService;
    private static final String TAG = "WatchListPresenter";

    public WatchListPresenter(Context context, ApiService apiService) {
        mContext = ((WatchListActivity) context);
        mApiService = apiService;
    }


    public void userShowFavorites(int number) {
        Map<String, String> map = new HashMap<>();
        map.put("number", String.valueOf(number));
        // Precondition: mContext.mUser must be non-null here, since its token is read with no
        // check.
        User user = mContext.mUser;
        // This doOnNext runs on the io scheduler, before delay and observeOn, so setData receives
        // the converted list off the main thread.
        mApiService.userShowFavorites(user.getToken(), number).subscribeOn(Schedulers.io()).doOnNext(result -> {
            if (result.getCode() == 20000) {
                mContext.setData(converDataToItem(result));
            }
        }).delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(result -> {
            int code = result.getCode();
            // Response code 20010 ends load-more and tells the user everything is loaded. Code
            // 50010 opens UserEnterActivity without finishing this screen. For other codes,
            // load-more is closed only when number is non-zero. For example, number 2 with code
            // 20000 calls loadMoreComplete, while number 0 does not.
            if (code == 20010) {
                mContext.mRecyclerView.loadMoreComplete();
                mContext.mToastUtil.showText("已加载了全部信息");
            } else if (code == 50010) {
                mContext.startActivity(new Intent(mContext, UserEnterActivity.class));
            } else if (number != 0) {
                mContext.mRecyclerView.loadMoreComplete();
            }
        }).subscribe(result -> {
            // Runs for every result that reaches the subscriber, including 20010 and 50010
            // responses, not only successful ones.
            mContext.refreshUi();
        }, throwable -> {
            // Exceptions thrown inside either doOnNext, such as from setData, also arrive here,
            // not just network failures.
            mContext.errorData(throwable);
            mContext.mToastUtil.showText("网络在出小猜,请稍等!");
        });
    }

    /**
     * Returns null when the response content is null. Otherwise it returns a new list with one
     * Item per content entry, in server order, so empty content gives an empty list.
     */
    private List<Item> converDataToItem(Homelist datas) {
        List<Item> itemList = null;
        List<Homelist.Data.Content> results = datas.getData().getContent();
        if (results != null) {
            itemList = new ArrayList<>();
            for (Homelist.Data.Content temp : results) {
                Item item = new Item();
                item.setPid(temp.getPid());
                item.setTitle(temp.getName());
                item.setLogo(temp.getLogo());
                item.setCard(temp.getCard());
                item.setLocation(temp.getLocation());
                item.setDistance(temp.getDistance());
                // The server's isWebcam value goes into cameras, and district goes into area.
                item.setCameras(temp.getIsWebcam());
                item.setArea(temp.getDistrict());
                // live is set to "0" for every item built here.
                item.setLive("0");
                List<Homelist.Data.Content.Images> images = temp.getImages();
                // When images or classifications are null, that field on the Item is simply not
                // set.
                if (images != null) {
                    List<Image> imageList = new ArrayList<>();
                    for (Homelist.Data.Content.Images imageTemp : images) {
                        Image image = new Image();
                        image.setIndex(imageTemp.getIndex());
                        image.setUrl(imageTemp.getUrl());
                        imageList.add(image);
                    }
                    item.setImages(imageList);
                }
                List<Homelist.Data.Content.Classifications> classificationses = temp.getClassifications();
                if (classificationses != null) {
                    List<Classifications> classificationsList = new ArrayList<>();
                    for (Homelist.Data.Content.Classifications classificationsTemp : classificationses) {
                        Classifications classifications = new Classifications();
                        classifications.setBgColor(classificationsTemp.getBgColor());
                        classifications.setId(classificationsTemp.getId());
                        classifications.setName(classificationsTemp.getName());
                        classifications.setTextColor(classificationsTemp.getTextColor());
                        classificationsList.add(classifications);
                    }
                    item.setClassificationses(classificationsList);
                }
                itemList.add(item);
            }
        }
        return itemList;
    }
}
