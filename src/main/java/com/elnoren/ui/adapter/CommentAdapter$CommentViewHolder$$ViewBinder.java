/*
 * Binds the six views of a comment row to the matching fields of CommentViewHolder by id and
 * routes taps on the delete icon to the holder's onClick. findRequiredView fails with the quoted
 * field description if the layout lacks the id, and castView does the same if the view has a
 * different type. unbind clears all six fields so the holder stops referencing the views.
 */
package com.elnoren.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnoren.R;

public class CommentAdapter$CommentViewHolder$$ViewBinder<T extends CommentAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_live_item_avatar, "field 'mTvLiveItemAvatar'");
    target.mTvLiveItemAvatar = finder.castView(view, R.id.tv_live_item_avatar, "field 'mTvLiveItemAvatar'");
    view = finder.findRequiredView(source, R.id.tv_live_item_nickname, "field 'mTvLiveItemNickname'");
    target.mTvLiveItemNickname = finder.castView(view, R.id.tv_live_item_nickname, "field 'mTvLiveItemNickname'");
    // The description names both the field and the method, because this one view fills a field and
    // also carries the click handler.
    view = finder.findRequiredView(source, R.id.iv_live_item_delete, "field 'mIvLiveItemDelete' and method 'onClick'");
    target.mIvLiveItemDelete = finder.castView(view, R.id.iv_live_item_delete, "field 'mIvLiveItemDelete'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid double tap
    // does not open two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_item_text, "field 'mTvLiveItemText'");
    target.mTvLiveItemText = finder.castView(view, R.id.tv_live_item_text, "field 'mTvLiveItemText'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'mTvReply'");
    target.mTvReply = finder.castView(view, R.id.tv_reply, "field 'mTvReply'");
    view = finder.findRequiredView(source, R.id.tv_reply_ttile, "field 'mTvReplayTitle'");
    target.mTvReplayTitle = finder.castView(view, R.id.tv_reply_ttile, "field 'mTvReplayTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTvLiveItemAvatar = null;
    target.mTvLiveItemNickname = null;
    target.mIvLiveItemDelete = null;
    target.mTvLiveItemText = null;
    target.mTvReply = null;
    target.mTvReplayTitle = null;
  }
}
