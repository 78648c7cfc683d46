/*
 * Runs a keyword search for SearchResultActivity and turns the server's Homelist reply into Item
 * objects for its list. search sends name and number as string map entries. It passes converted
 * items to setData on the io thread, waits one second, then reacts to the reply code on the main
 * thread and calls refreshUi. converDataToItem is the private mapper from response content to
 * Item, Image and Classifications.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.elnoren.api.ApiService;
import com.elnoren.api.Bean.Homelist;
import com.elnoren.api.entity.Classifications;
import com.elnoren.api.entity.Image;
import com.elnoren.api.entity.Item;
import com.elnoren.ui.activity.SearchResultActivity;
import com.elnoren.ui.activity.UserEnterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchResultPresenter {
    private static final String TAG = "SearchResultPresenter";

    private SearchResultActivity mContext;

    private ApiService mApiService;


    public SearchResultPresenter(Context context, ApiService apiService) {
        this.mContext = (SearchResultActivity) context;
        this.mApiService = apiService;
    }


    /**
     * number is sent as a string. A nonzero value is treated as a load-more request when the
     * list's loading state is completed.
     */
    public void search(String name, int number) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("number", String.valueOf(number));
        mApiService.search(map)
                .subscribeOn(Schedulers.io())
                .doOnNext(homelist -> {
                    // Data is set only on success (20000) and before the delay, so it is in place
                    // when refreshUi runs on the main thread.
                    if (homelist.getCode() == 20000) {
                        mContext.setData(converDataToItem(homelist));
                    }
                })
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(homelist -> {
                    int code = homelist.getCode();
                    // 20010 ends load-more with an all-loaded toast, and 50010 opens
                    // UserEnterActivity. Any other code with a nonzero number just ends load-more;
                    // number 0 with any other code does nothing here.
                    if (code == 20010) {
                        mContext.mRecyclerView.loadMoreComplete();
                        mContext.mToastUtil.showText("已加载了全部信息");
                    } else if (code == 50010) {
                        mContext.startActivity(new Intent(mContext, UserEnterActivity.class));
                    } else if (number != 0) {
                        mContext.mRecyclerView.loadMoreComplete();
                    }
                })
                .subscribe(homelist -> {
                    // refreshUi runs after every reply, whatever its code, including after
                    // UserEnterActivity has been opened.
                    mContext.refreshUi();
                }, throwable -> {
                    mContext.errorData(throwable);
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                });
    }

    /**
     * Returns null when the content list is null; otherwise it returns one Item per content entry,
     * in the same order. An empty content list gives an empty list.
     */
    private List<Item> converDataToItem(Homelist datas) {
        List<Item> itemList = null;
        List<Homelist.Data.Content> results = datas.getData().getContent();
        if (results != null) {
            itemList = new ArrayList<>();
            for (Homelist.Data.Content temp : results) {
                Item item = new Item();
                item.setPid(temp.getPid());
                // The content name becomes the item title, district becomes area and isWebcam
                // becomes cameras; live is always "0" for search results.
                item.setTitle(temp.getName());
                item.setLogo(temp.getLogo());
                item.setCard(temp.getCard());
                item.setArea(temp.getDistrict());
                item.setCameras(temp.getIsWebcam());
                item.setLive("0");

                List<Homelist.Data.Content.Images> images = temp.getImages();
                // Images and classifications are copied field by field. A null list leaves that
                // Item field unset rather than empty, so a content entry with no images yields an
                // Item whose images were never set.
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
