/*
 * Shows the comments of a live screen in a RecyclerView and lets the user delete those flagged as
 * removable. Each row's holder stores the comment id and the activity's pid in setItem. onClick
 * later sends both to the activity's presenter after a confirm dialog. On a successful response
 * the comment is dropped from the shared list and the adapter redraws. The adapter works only
 * inside LiveActivity, because both the constructor cast and the delete call depend on it.
 */
package com.elnoren.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnoren.R;
import com.elnoren.api.entity.Comment;
import com.elnoren.ui.activity.LiveActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CommentAdapter";
    List<Comment> mComments;
    LiveActivity mContext;
    private int mPos;

    public CommentAdapter(Context context, List<Comment> comments) {
        // Any context other than a LiveActivity makes construction fail with a ClassCastException.
        mContext = (LiveActivity) context;
        mComments = comments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Comment comment = mComments.get(position);
        // Only CommentViewHolder is ever created in onCreateViewHolder, so this cast holds for
        // every bound row.
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        viewHolder.setItem(comment);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mComments == null ? 0 : mComments.size();
    }


    class CommentViewHolder extends RecyclerView.ViewHolder {

        Long mCid;
        @Bind(R.id.tv_live_item_avatar)
        SimpleDraweeView mTvLiveItemAvatar;
        @Bind(R.id.tv_live_item_nickname)
        TextView mTvLiveItemNickname;
        @Bind(R.id.iv_live_item_delete)
        ImageView mIvLiveItemDelete;
        @Bind(R.id.tv_live_item_text)
        TextView mTvLiveItemText;
        @Bind(R.id.tv_reply)
        TextView mTvReply;
        @Bind(R.id.tv_reply_ttile)
        TextView mTvReplayTitle;
        Long mPid;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_live_item_delete)
        public void onClick() {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle("提示");
            builder.setMessage("是否删除该评论？");
            // Choosing no does nothing beyond letting the dialog close.
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The request runs on the io scheduler, and its result is handled on the main
                    // thread, where the list and the adapter may be touched.
                    mContext.mLivePresenter.userDeleteComment(mPid, mCid)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // Only result code 20000 removes the row. Any other code leaves
                                // the list and the display unchanged.
                                if (result.getCode() == 20000) {
                                    //获取当前position
                                    int position = getLayoutPosition();
                                    // The list index is one less than the layout position: a row
                                    // at layout position 3 removes mComments index 2. After
                                    // notifyItemRemoved, the full notifyDataSetChanged rebinds
                                    // every row.
                                    mComments.remove(position - 1);
                                    notifyItemRemoved(position);
                                    notifyDataSetChanged();

                                }

                            }, throwable -> {
                                // A failed request is only logged; the row stays and the user sees
                                // nothing.
                                Log.e(TAG, "onClick: " + throwable.getMessage());
                            });
                }
            });
            // With cancelling disabled, back presses and outside taps do not close the dialog, so
            // the user must pick yes or no.
            builder.setCancelable(false);
            builder.create().show();

        }

        public void setItem(Comment comment) {
            String avatar = comment.getAvatar();
            // A null avatar leaves the image view as it was.
            if (avatar != null) {
                mTvLiveItemAvatar.setImageURI(Uri.parse(avatar));
            }
            // Holders are recycled, so the delete icon is hidden first and shown again only when
            // isRemove is 1.
            mIvLiveItemDelete.setVisibility(View.GONE);
            if (comment.getIsRemove() == 1) {
                mIvLiveItemDelete.setVisibility(View.VISIBLE);
            }

            // The reply text and its title are hidden by default and appear together only when a
            // reply exists and its text is non-null.
            mTvReplayTitle.setVisibility(View.GONE);
            mTvReply.setVisibility(View.GONE);
            if (comment.getReply() != null && comment.getReply().getText() != null) {
                mTvReply.setVisibility(View.VISIBLE);
                mTvReply.setText(comment.getReply().getText());
                mTvReplayTitle.setVisibility(View.VISIBLE);
            }


            mTvLiveItemText.setText(comment.getText());
            mTvLiveItemNickname.setText(comment.getNickName());
            // The comment id and pid are kept for the delete request in onClick. pid is read from
            // the activity at bind time, not when the user taps delete.
            mCid = comment.getCid();
            mPid = mContext.getPid();
        }
    }
}
