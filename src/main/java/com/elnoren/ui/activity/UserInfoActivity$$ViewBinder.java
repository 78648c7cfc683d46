/*
 * Wires the user info screen's views into a UserInfoActivity. bind looks up each view by resource
 * id in source and stores it in the matching target field. Six of the views get a debouncing click
 * listener that forwards to target.onClick, and unbind clears the stored fields. Each
 * findRequiredView call carries a description naming the field and method, so a missing view is
 * reported by name. bind must run before the activity touches any of these fields, and after
 * unbind they are null again.
 */
package com.elnoren.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_info_avatar, "field 'mIvInfoAvatar' and method 'onClick'");
    target.mIvInfoAvatar = finder.castView(view, R.id.iv_info_avatar, "field 'mIvInfoAvatar'");
    // The debouncing listener swallows rapid repeat taps and passes the rest to doClick. Every
    // listener here calls the same target.onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_name, "field 'mTvInfoName'");
    target.mTvInfoName = finder.castView(view, R.id.tv_info_name, "field 'mTvInfoName'");
    view = finder.findRequiredView(source, R.id.tv_info_phone, "field 'mTvInfoPhone'");
    target.mTvInfoPhone = finder.castView(view, R.id.tv_info_phone, "field 'mTvInfoPhone'");
    view = finder.findRequiredView(source, R.id.relate_info_name, "field 'mRelateInfoName' and method 'onClick'");
    target.mRelateInfoName = finder.castView(view, R.id.relate_info_name, "field 'mRelateInfoName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_info_setting, "field 'mIvInfoSetting'");
    target.mIvInfoSetting = finder.castView(view, R.id.iv_info_setting, "field 'mIvInfoSetting'");
    // The field name is assigned directly, so it must match the activity's mRelateInfoPwsettomg
    // field exactly, spelling included.
    view = finder.findRequiredView(source, R.id.relate_info_pwsetting, "field 'mRelateInfoPwsettomg' and method 'onClick'");
    target.mRelateInfoPwsettomg = finder.castView(view, R.id.relate_info_pwsetting, "field 'mRelateInfoPwsettomg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_setting_text, "field 'mTvUserInfoSettingText'");
    target.mTvUserInfoSettingText = finder.castView(view, R.id.tv_user_info_setting_text, "field 'mTvUserInfoSettingText'");
    view = finder.findRequiredView(source, R.id.info_back, "field 'mInfoBack' and method 'onClick'");
    target.mInfoBack = finder.castView(view, R.id.info_back, "field 'mInfoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next have a click handler but no field, so they are looked up without
    // being stored on target, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_user_info_out, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_info_tosetting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the eight fields that bind stored. The click listeners are not removed here and stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.mIvInfoAvatar = null;
    target.mTvInfoName = null;
    target.mTvInfoPhone = null;
    target.mRelateInfoName = null;
    target.mIvInfoSetting = null;
    target.mRelateInfoPwsettomg = null;
    target.mTvUserInfoSettingText = null;
    target.mInfoBack = null;
  }
}
