/*
 * Connects the password-setting screen's views to PasswordSettingActivity. bind finds five views
 * by id in source and casts them into the target's fields. Clicks from both the finish button and
 * the toolbar's right-hand text go to target.onClick(View), which tells them apart by id. unbind
 * clears the same five fields.
 */
package com.elnoren.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class PasswordSettingActivity$$ViewBinder<T extends PasswordSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when its id is missing, naming the field from the description string.
    view = finder.findRequiredView(source, R.id.setting_new_password, "field 'mSettingNewPassword'");
    target.mSettingNewPassword = finder.castView(view, R.id.setting_new_password, "field 'mSettingNewPassword'");
    view = finder.findRequiredView(source, R.id.setting_confirm_password, "field 'mSettingConfirmPassword'");
    target.mSettingConfirmPassword = finder.castView(view, R.id.setting_confirm_password, "field 'mSettingConfirmPassword'");
    view = finder.findRequiredView(source, R.id.bt_setting_finish, "field 'mBtSettingFinish' and method 'onClick'");
    target.mBtSettingFinish = finder.castView(view, R.id.bt_setting_finish, "field 'mBtSettingFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the shared onClick switch on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight' and method 'onClick'");
    target.mTvToolbarRight = finder.castView(view, R.id.tv_toolbar_right, "field 'mTvToolbarRight'");
    // view now holds the toolbar's right-hand text view, so this second listener goes to it, not
    // to the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mSettingNewPassword = null;
    target.mSettingConfirmPassword = null;
    target.mBtSettingFinish = null;
    target.mTvToolbarRight = null;
    target.mToolbar = null;
  }
}
