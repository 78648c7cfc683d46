/*
 * Declares the back end's endpoints for Retrofit, which builds the implementation and returns each
 * reply as an RxJava 1 Observable. Calls that need a session take it as the token header; list and
 * filter calls take loose form maps, account calls a User body. Replies are BaseData or a subclass
 * that fixes its data type, so the JSON converter can fill nested lists with typed rows.
 */
package com.elnoren.api;

import com.elnoren.api.Bean.BaseData;
import com.elnoren.api.Bean.ClassificationBean;
import com.elnoren.api.Bean.CommentBean;
import com.elnoren.api.Bean.Homelist;
import com.elnoren.api.Bean.PasswCameraBean;
import com.elnoren.api.entity.Favorite;
import com.elnoren.api.entity.Live;
import com.elnoren.api.entity.ProviderInfo;
import com.elnoren.api.entity.Token;
import com.elnoren.api.entity.User;
import com.elnoren.api.entity.VersionInfo;
import com.elnoren.api.entity.ViewingNum;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The back end's HTTP interface. Every call is a POST to the method's own name, relative to the
 * base URL; the session token travels in the "token" header, maps as form fields and a User as a
 * JSON body. Each reply is the envelope {code, message, data}.
 */
public interface ApiService {

    /**
     * The session token of a successful login comes back as the data's Token.
     */
    @POST("userLogin")
    Observable<BaseData<Token>> userLogin(@Body User user);

    /**
     * The SMS calls return the envelope only; callers look at the code and message.
     */
    @POST("userLoginSMS")
    Observable<BaseData> userLoginSMS(@Body User user);

    @POST("userRegisterSMS")
    Observable<BaseData> userRegisterSMS(@Body User user);

    /**
     * Answers a correct SMS code with a Token, which the following userRegister call carries in
     * its User body.
     */
    @POST("userRegisterCheckCode")
    Observable<BaseData<Token>> userRegisterCheckCode(@Body User user);

    @POST("userRegister")
    Observable<BaseData<Token>> userRegister(@Body User user);

    @POST("userForgetSMS")
    Observable<BaseData> userForgetSMS(@Body User user);

    /**
     * Same flow for a forgotten password: the returned Token goes with userForgeSetPassword.
     */
    @POST("userForgeCheckCode")
    Observable<BaseData<Token>> userForgeCheckCode(@Body User user);

    @POST("userForgeSetPassword")
    Observable<BaseData> userForgeSetPassword(@Body User user);

    /**
     * FormUrlEncoded is required for FieldMap; each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("userModifyPassword")
    Observable<BaseData> userModifyPassword(@Header("token") String token, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userSetPassword")
    Observable<BaseData> userSetPassword(@Header("token") String token, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userModifyNickName")
    Observable<BaseData> userModifyNickName(@Header("token") String token, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userModifyAvatar")
    Observable<BaseData<User>> userModifyAvatar(@Header("token") String token, @FieldMap Map<String, String> map);

    /**
     * No form body, so only the token header identifies the user.
     */
    @POST("userAccountInfo")
    Observable<BaseData<User>> userAccountInfo(@Header("token") String token);

    @POST("userLogOut")
    Observable<BaseData> userLogOut(@Header("token") String token);

    @POST("userInfo")
    Observable<BaseData<User>> userInfo(@Header("token") String token);

    /**
     * The home list, the distance-sorted list and search need no token; their filters are all form
     * fields.
     */
    @FormUrlEncoded
    @POST("indexList")
    Observable<Homelist> indexList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("distance")
    Observable<Homelist> distance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("search")
    Observable<Homelist> search(@FieldMap Map<String, String> map);

    /**
     * Takes no arguments; the whole category list comes in one reply.
     */
    @POST("getClassification")
    Observable<ClassificationBean> getClassification();

    @POST("ckeckVersionInfo")
    Observable<BaseData<VersionInfo>> ckeckVersionInfo();

    /**
     * The provider id is sent as the single form field "pid".
     */
    @FormUrlEncoded
    @POST("providerInfo")
    Observable<BaseData<ProviderInfo>> providerInfo(@Header("token") String token, @Field("pid") Long pid);

    @FormUrlEncoded
    @POST("userAddFavorite")
    Observable<BaseData<Favorite>> userAddFavorite(@Header("token") String token, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userCancelFavorite")
    Observable<BaseData<Favorite>> userCancelFavorite(@Header("token") String token, @FieldMap Map<String, String> map);

    /**
     * "number" is the only form field besides the token.
     */
    @FormUrlEncoded
    @POST("userShowFavorites")
    Observable<Homelist> userShowFavorites(@Header("token") String token, @Field("number") int number);

    @FormUrlEncoded
    @POST("showLive")
    Observable<BaseData<Live>> showLive(@Header("token") String token, @Field("pid") Long pid);

    @FormUrlEncoded
    @POST("userCommentList")
    Observable<CommentBean> userCommentList(@Header("token") String token, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userAddComment")
    Observable<BaseData> userAddComment(@Header("token") String token, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userDeleteComment")
    Observable<BaseData> userDeleteComment(@Header("token") String token, @FieldMap Map<String, String> map);

    /**
     * On success the reply's data is the camera serial; the map carries whatever the camera check
     * needs.
     */
    @FormUrlEncoded
    @POST("playWebcam")
    Observable<PasswCameraBean> playWebcam(@Header("token") String token, @FieldMap Map<String, String> map);

    /**
     * The reply carries the provider's viewing count after the increase.
     */
    @FormUrlEncoded
    @POST("userAddViewingNum")
    Observable<ViewingNum> userAddViewingNum(@Header("token") String token, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("feedback")
    Observable<BaseData> feedback(@Header("token") String token, @FieldMap Map<String, String> map);
}
