/*
 * Requests home listings, nearby listings, the user profile, version info and categories through
 * ApiService with RxJava, and pushes the results into the HomeActivity it was built with. The two
 * list requests convert the response on the io scheduler and hand the rows to setData. They then
 * wait one second, move to the main thread to react to the response code, and finally call
 * refreshUi. The activity's public members mUser, mRecyclerView and mToastUtil are read and, for
 * mUser, replaced directly. Two private converDataToItem overloads turn response beans into
 * category entries or list rows.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.elnoren.api.ApiService;
import com.elnoren.api.Bean.BaseData;
import com.elnoren.api.Bean.ClassificationBean;
import com.elnoren.api.Bean.Homelist;
import com.elnoren.api.entity.Classifications;
import com.elnoren.api.entity.Image;
import com.elnoren.api.entity.Item;
import com.elnoren.api.entity.User;
import com.elnoren.api.entity.VersionInfo;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.UserEnterActivity;
import com.warmtel.expandtab.KeyValueBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter {

    private ApiService    mApiService;
    /**
     * Held as the concrete activity so the callbacks can reach its fields and methods without
     * further casts.
     */
    private HomeActivity  mContext;
    private static final String TAG = "HomePresenter";


    public HomePresenter(Context context, ApiService apiService){

        // Any Context that is not a HomeActivity makes this cast throw ClassCastException, so the
        // presenter can only be built from that activity.
        mContext = (HomeActivity)context;
        mApiService = apiService;

    }

    public void indexList(String district, final int page,
                          String sort, String CFId,
                          String locat, String city){

        // TextUtils.isEmpty treats null and "" alike, so only filters with content are sent;
        // indexList(null, 2, "", "5", null, null) sends {CFId=5, number=2}.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(district)){
            map.put("district", district);
        }
        if (!TextUtils.isEmpty(sort)){
            map.put("sort", sort);
        }
        if (!TextUtils.isEmpty(CFId)){
            map.put("CFId", CFId);
        }
        if (!TextUtils.isEmpty(locat)){
            map.put("locat", locat);
        }
        if (!TextUtils.isEmpty(city)){
            map.put("city", city);
        }
        // The page number is sent on every call; page 0 is treated below as the first load.
        map.put("number", String.valueOf(page));

        mApiService.indexList(map)
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    // Runs on the io scheduler before the delay, so setData receives the converted
                    // rows off the main thread, and may receive null when the response has no
                    // content list.
                    if (result.getCode() == 20000){
                        mContext.setData(converDataToItem(result));
                    }
                })
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                   // The code is checked a second time here, after the one-second delay and on the
                   // main thread, because these branches touch views and start activities.
                   int code = result.getCode();
                    // 20010 hands errorData a null argument, and 50010 sends the user to the login
                    // screen without ending the load-more state.
                    if (code == 20010){
                        mContext.errorData(null);
                    }else if (code == 50010){
                        mContext.startActivity(new Intent(mContext, UserEnterActivity.class));
                    }else {
                        // Only later pages end the RecyclerView's load-more state; for example,
                        // page 3 with code 20000 calls loadMoreComplete and then refreshUi.
                        if (page != 0){
                           mContext.mRecyclerView.loadMoreComplete();
                        }
                    }

                })
                .subscribe(result->{
                    // Called for every emitted result whatever its code, including 20010 and
                    // 50010, after both doOnNext steps.
                    mContext.refreshUi();
                },throwable -> {
                    Log.d(TAG, "onError: "+throwable.toString());
                    // Exceptions anywhere in the chain end here, including ones thrown by setData
                    // or the conversion, and errorData gets the throwable instead of the null used
                    // for code 20010.
                    mContext.errorData(throwable);
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                });
    }


    /**
     * Follows the same pipeline as indexList, but both parameters are put into the map unchecked,
     * so a null locat is sent as a null value.
     */
    public void distance(String locat, final int number){

        Map<String, String> map = new HashMap<>();

        map.put("locat", locat);
        map.put("number", String.valueOf(number));

        mApiService.distance(map)
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    if (result.getCode() == 20000){
                        mContext.setData(converDataToItem(result));
                    }
                })
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    int code = result.getCode();
                    if (code == 20010){
                        mContext.errorData(null);
                    }else if (code == 50010){
                        mContext.startActivity(new Intent(mContext, UserEnterActivity.class));
                    }else {
                        // As in indexList, number 0 counts as the first page and leaves the
                        // load-more state alone.
                        if (number != 0){
                            mContext.mRecyclerView.loadMoreComplete();
                        }
                    }
                })
                .subscribe(result->{
                    mContext.refreshUi();
                },throwable -> {
                    Log.d(TAG, "onError: "+throwable.toString());
                    mContext.errorData(throwable);
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                });
    }



    /**
     * No request is made unless the activity's current user reports being logged in.
     */
    public void userInfo(){
        User user = mContext.mUser;
        if (user.isLogin()){
            mApiService.userInfo(user.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.getCode() == 20000){
                            mContext.mUser.setAccount(result.getData().getAccount());

                            mContext.mUser.setAvatar(result.getData().getAvatar());
                            mContext.mUser.setNickname(result.getData().getNickname());

                            // user was captured when the call started; if mContext.mUser was
                            // replaced before the response arrived, these setters update the old
                            // object and the lines above update the new one.
                            user.setAccount(result.getData().getAccount());
                            user.setNickname(result.getData().getNickname());
                            user.setAvatar(result.getData().getAvatar());

                            mContext.showUserInfo();

                        }else if (result.getCode() == 50010){
                            // 50010 lies inside the 50000–59999 range below but is matched first,
                            // so it resets the user without showing the server message.
                            mContext.mUser = new User();
                        }else if (result.getCode() >= 50000 && result.getCode() <= 59999){
                            mContext.mToastUtil.showText(result.getMessage());
                            mContext.mUser = new User();
                        }
                    },throwable -> {
                        // Failures are only logged; the user object and the screen are left as
                        // they were.
                        Log.d(TAG, "onError: "+throwable.toString());
                    });
        }
    }


    public void ckeckVersionInfo(){
        mApiService.ckeckVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    // getVersionCode returns 0 when the package lookup fails, so in that case any
                    // server versionCode above 0 opens the update dialog.
                    Integer localVersion= getVersionCode(mContext);
                    String version = result.getData().getVersion();
                    if (result.getCode() == 20000) {

                        Integer versionCode =result.getData().getVersionCode();
                        // Both sides unbox to int; a server value of 12 against a local 11 calls
                        // updateDialog with the download url, update notes and version name.
                        if (versionCode > localVersion) {

                           mContext.updateDialog(result.getData().getUrl(),
                                   result.getData().getUpdataInfo(), version);
                        }
                    }

                },throwable -> {
                    Log.d(TAG, "onError: "+throwable.toString());
                });
    }

    /**
     * Passes the categories through the ClassificationBean overload, so the activity receives a
     * list headed by the all-categories entry, or null when the response has no data.
     */
    public void getClassification(){
        mApiService.getClassification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 20000){
                        mContext.getClassification(converDataToItem(result));
                    }
                },throwable -> {
                    Log.d(TAG, "onError: "+throwable.toString());
                });
    }

    /**
     * Returns the package's versionName, or the preset string if any exception occurs during the
     * lookup.
     */
    public String getVersion(){
        String result="tuoerjia";
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            result = info.versionName;

        } catch (Exception e) {
            e.printStackTrace();
            return   result;
        }
        return result;
    }

    /**
     * Yields 0 when the package name cannot be found.
     */
    public int getVersionCode(Context context) {
        int versionCode = 0;
        try {

            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return versionCode;
    }

    /**
     * Returns null when the response data is null; otherwise a list one longer than the data,
     * headed by an entry with an empty key. For example, data [{id 3, name A}] gives [("", 所有分类),
     * ("3", A)].
     */
    private List<KeyValueBean> converDataToItem(ClassificationBean datas){

        List<KeyValueBean> itemList = null;
        List<ClassificationBean.DataBean> results = datas.getData();
        if (results != null){

            itemList = new ArrayList<>();
            KeyValueBean defaultValue = new KeyValueBean();
            defaultValue.setValue("所有分类");
            defaultValue.setKey("");
            itemList.add(defaultValue);

            for (ClassificationBean.DataBean temp : results){
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.setValue(temp.getName());
                keyValueBean.setKey(String.valueOf(temp.getId()));
                itemList.add(keyValueBean);
            }
        }
        return itemList;
    }

    private List<Item> converDataToItem(Homelist datas){

        List<Item> itemList = null;
        // Requires getData() to be non-null; only the nested content list is checked for null.
        List<Homelist.Data.Content> results = datas.getData().getContent();
        if (results != null){

            itemList = new ArrayList<>();
            for (Homelist.Data.Content temp : results){

                Item item = new Item();
                item.setPid(temp.getPid());
                item.setTitle(temp.getName());
                item.setLogo(temp.getLogo());
                item.setArea(temp.getDistrict());
                item.setCard(temp.getCard());
                item.setLocation(temp.getLocation());
                item.setDistance(temp.getDistance());
                item.setCameras(temp.getIsWebcam());
                // Every converted row gets the live flag "0"; nothing from the response sets it.
                item.setLive("0");

                List<Homelist.Data.Content.Images> images = temp.getImages();
                // Images and classifications are copied only when present; when absent the Item
                // keeps whatever its own defaults are.
                if (images != null){
                    List<Image> imageList = new ArrayList<>();
                    for (Homelist.Data.Content.Images imageTemp : images){
                        Image image = new Image();
                        image.setIndex(imageTemp.getIndex());
                        image.setUrl(imageTemp.getUrl());

                        imageList.add(image);
                    }
                    item.setImages(imageList);
                }

                List<Homelist.Data.Content.Classifications> classificationses = temp.getClassifications();
                if (classificationses != null){
                    List<Classifications> classificationsList = new ArrayList<>();
                    for (Homelist.Data.Content.Classifications classificationsTemp : classificationses){
                        Classifications classifications= new Classifications();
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
