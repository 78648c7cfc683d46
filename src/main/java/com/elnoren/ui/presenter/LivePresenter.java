/*
 * Connects a LiveActivity screen to ApiService. Each public method builds a map of string form
 * parameters, sends it with the token of the user read from the activity, runs the request on the
 * io scheduler and hands the result to the activity on the main thread. Only response code 20000
 * counts as success; failures are logged and sometimes shown as a toast. Most methods do nothing
 * when there is no user or token, while showLive opens the login screen instead. Comment pages are
 * converted from CommentBean into Comment lists before the activity receives them.
 */
package com.elnoren.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elnoren.api.ApiService;
import com.elnoren.api.Bean.BaseData;
import com.elnoren.api.Bean.CommentBean;
import com.elnoren.api.Bean.PasswCameraBean;
import com.elnoren.api.entity.Comment;
import com.elnoren.api.entity.User;
import com.elnoren.api.entity.ViewingNum;
import com.elnoren.ui.activity.LiveActivity;
import com.elnoren.ui.activity.UserEnterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LivePresenter {
    /**
     * Kept as the concrete activity type so the callbacks can reach its public fields and methods
     * directly.
     */
    private LiveActivity mContext;
    private ApiService mApiService;
    /**
     * Copied once in the constructor, so the presenter keeps whatever user object the activity
     * held at that moment.
     */
    private User mUser = null;
    private static final String TAG = "LivePresenter";

    /**
     * The context must be a LiveActivity, or the cast throws ClassCastException. The activity's
     * mUser must already be set when this runs.
     */
    public LivePresenter(Context context, ApiService apiService) {
        this.mContext = (LiveActivity) context;
        this.mApiService = apiService;
        this.mUser = mContext.mUser;
    }

    /**
     * Without a token it starts UserEnterActivity and sends no request.
     */
    public void showLive(final Long id) {
        if (mUser == null || mUser.getToken() == null) {
            mContext.startActivity(new Intent(mContext, UserEnterActivity.class));
        } else {
            mApiService.showLive(mUser.getToken(), id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.getCode() == 20000) {
                            // The order matters: the live data is stored first, then the view is
                            // redrawn from it, then the camera login starts.
                            mContext.setLive(result.getData());
                            mContext.refreshView();
                            mContext.onCameraLogin();
                        }
                    }, throwable -> {
                        Log.d(TAG, "onError: " + throwable.toString());
                    });
        }
    }

    /**
     * The number parameter is sent as the "number" form field. When it is 0, the finished request
     * does not call loadMoreComplete. For example, pid 7 and number 0 send
     * {"pid":"7","number":"0"} and only fill and refresh the list.
     */
    public void userCommentList(Long pid, final int number) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", String.valueOf(pid));
        map.put("number", String.valueOf(number));
        mApiService.userCommentList(mUser.getToken(), map)
                .subscribeOn(Schedulers.io())
                // the list and its footer are views' data: they change on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    // Both doOnNext steps run in order on the main thread, before refreshUi in
                    // subscribe. The list is filled first and the end marker comes after it.
                    if (result.getCode() == 20000) {
                        mContext.setCommentsData(beanToComment(result));
                        if (result.getData().isLast()) {
                            mContext.lastComment();
                        }
                    }
                })
                .doOnNext(result -> {
                    int code = result.getCode();
                    // Responses with code 20010 or 50010 skip this step. Any other code ends a
                    // pending load-more, but only when number is nonzero.
                    if (code != 20010 && code != 50010) {
                        if (number != 0) {
                            mContext.loadMoreComplete();
                        }
                    }
                })
                .subscribe(result -> {
                    // Runs for every emitted response, whatever its code.
                    mContext.refreshUi();
                }, throwable -> {
                    Log.d(TAG, "onError: " + throwable.toString());
                    // The activity gets the throwable itself before the toast is shown.
                    mContext.errorData(throwable);
                    mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                });
    }

    /**
     * Does nothing without a token. On success the activity receives the updated favorite count.
     */
    public void userCancelFavorite(Long id) {
        if (mUser == null || mUser.getToken() == null) {

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pid", String.valueOf(id));
            mApiService.userCancelFavorite(mUser.getToken(), map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.getCode() == 20000) {
                            mContext.userCancelFavorite(result.getData().getFavoriteNum());
                        }
                    }, throwable -> {
                        Log.d(TAG, "onError: " + throwable.toString());
                    });
        }
    }

    /**
     * Mirrors userCancelFavorite but calls the add endpoint, and passes the new count to
     * userShowFavorites.
     */
    public void userAddFavorite(Long id) {
        if (mUser == null || mUser.getToken() == null) {

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pid", String.valueOf(id));
            mApiService.userAddFavorite(mUser.getToken(), map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.getCode() == 20000) {
                            mContext.userShowFavorites(result.getData().getFavoriteNum());
                        }
                    }, throwable -> {
                        Log.d(TAG, "onError: " + throwable.toString());
                    });
        }
    }

    /**
     * Posts the text, then fetches the first comment page in the same chain. The activity's list
     * is replaced through setListItems rather than appended to.
     */
    public void userAddComment(final Long pid, String commentContent) {
        if (mUser == null || mUser.getToken() == null) {
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pid", String.valueOf(pid));
            map.put("text", commentContent);
            mApiService.userAddComment(mUser.getToken(), map)
                    .subscribeOn(Schedulers.io())
                    // after a successful post, reload the first page of comments
                    .flatMap(new Func1<BaseData, Observable<CommentBean>>() {
                        @Override
                        public Observable<CommentBean> call(BaseData result) {
                            Observable<CommentBean> observable = null;
                            if (result.getCode() == 20000) {
                                // Runs on the io thread once the post succeeds. It clears the
                                // stored comment draft before the list is reloaded.
                                mContext.mSharedPrefHelper.setComment("");
                                Map<String, String> map = new HashMap<>();
                                map.put("pid", String.valueOf(pid));
                                map.put("number", String.valueOf(0));
                                observable = mApiService.userCommentList(mUser.getToken(), map);
                            }
                            return observable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // The null check guards against a missing page reaching this step.
                        if (result != null && result.getCode() == 20000) {
                            mContext.setListItems(beanToComment(result));
                            mContext.refreshUi();
                        }
                    }, throwable -> {
                        Log.d(TAG, "onError: " + throwable.toString());
                        mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                    });
        }
    }

    /**
     * Unlike the other methods, this one neither subscribes nor sets schedulers. The caller must
     * subscribe, choose the threads, and handle a null return when no token is present.
     */
    public Observable<BaseData> userDeleteComment(Long pid, Long cid) {
        Observable<BaseData> observable = null;
        if (mUser == null || mUser.getToken() == null) {
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pid", String.valueOf(pid));
            map.put("cid", String.valueOf(cid));
            observable = mApiService.userDeleteComment(mUser.getToken(), map);
        }
        return observable;
    }

    /**
     * On success the password dialog closes, the returned serial number is stored on the activity,
     * current playback stops, and the camera login runs again. On any other code, the error view
     * animates and the dialog stays open.
     */
    public void playWebcam(int id, String password) {

        if (mUser == null || mUser.getToken() == null) {

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(id));
            map.put("password", password);
            mApiService.playWebcam(mUser.getToken(), map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.getCode() == 20000) {
                            mContext.hideCameraPasswordIput();
                            mContext.mCameraPasswordDialog.dismiss();
                            mContext.mSerialNum = result.getData();
                            mContext.stopMedia();
                            mContext.onCameraLogin();

                        } else {
                            mContext.hideCameraPasswordIput();
                            mContext.mCameraPasswordErrorLinear.startAnimation(mContext.mCameraPasswordErrorAnimation);
                        }
                    }, throwable -> {
                        Log.d(TAG, "onError: " + throwable.toString());
                        mContext.mToastUtil.showText("网络在出小猜,请稍等!");
                    });
        }
    }

    /**
     * Shows the returned viewing count in the activity's watch-count text view. A success response
     * with no data is ignored.
     */
    public void userAddViewingNum(Long pid) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", String.valueOf(pid));
        mApiService.userAddViewingNum(mUser.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 20000) {
                        ViewingNum.DataBean data = result.getData();
                        if (data != null) {
                            mContext.mTvLiveWatchnum.setText(data.getViewingNum());
                        }
                    }
                }, throwable -> {
                    Log.d(TAG, "onError: " + throwable.toString());
                });
    }

    /**
     * Copies each content entry into a new Comment with avatar, cid, removal flag, text, nickname
     * and reply. It returns null, not an empty list, when the response has no content list. An
     * empty content list gives an empty list.
     */
    private List<Comment> beanToComment(CommentBean bean) {
        List<Comment> commentsList = null;
        List<CommentBean.DataEntity.ContentEntity> contentList = bean.getData().getContent();
        if (contentList != null) {
            commentsList = new ArrayList<>();
            Comment comment;
            for (int i = 0; i < contentList.size(); i++) {
                comment = new Comment();
                new CommentBean.DataEntity.CommentEntity();
                comment.setAvatar(contentList.get(i).getAvatar());
                comment.setCid(contentList.get(i).getCid());
                comment.setIsRemove(contentList.get(i).getIsRemove());
                comment.setText(contentList.get(i).getText());
                comment.setNickName(contentList.get(i).getNickName());
                comment.setReply(contentList.get(i).getComments());
                // The reply text is copied again only when a reply exists. Entries without one
                // keep whatever setReply stored.
                if (contentList.get(i).getComments() != null) {
                    comment.getReply().setText(contentList.get(i).getComments().getText());
                }
                commentsList.add(comment);
            }
        }
        return commentsList;
    }


}
