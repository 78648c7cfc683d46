/*
 * Connects AvatarSettingActivity to its layout. bind looks up the back icon, the setting icon and
 * the zoomable avatar view by id, casts each into the activity's field, and gives the two icons a
 * debouncing click listener that forwards to the activity's single onClick. unbind nulls the same
 * three fields so the activity stops holding the views.
 */
package com.elnoren.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;
import com.elnoren.common.widget.photodraweeview.PhotoDraweeView;

public class AvatarSettingActivity$$ViewBinder<T extends AvatarSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field and method description if the id is missing, so
    // the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.iv_avatar_back, "field 'mIvAvatarBack' and method 'onClick'");
    target.mIvAvatarBack = finder.castView(view, R.id.iv_avatar_back, "field 'mIvAvatarBack'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.iv_avatar_setting, "field 'mIvAvatarSetting' and method 'onClick'");
    target.mIvAvatarSetting = finder.castView(view, R.id.iv_avatar_setting, "field 'mIvAvatarSetting'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // The avatar view gets no click listener; only the two icons reach onClick.
    view = finder.findRequiredView(source, R.id.avatar_view_pager, "field 'mAvatarViewPager'");
    target.mAvatarViewPager = finder.castView(view, R.id.avatar_view_pager, "field 'mAvatarViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mIvAvatarBack = null;
    target.mIvAvatarSetting = null;
    target.mAvatarViewPager = null;
  }
}
