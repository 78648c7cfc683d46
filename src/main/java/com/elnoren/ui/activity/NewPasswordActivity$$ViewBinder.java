/*
 * Connects the views of the new-password screen to NewPasswordActivity. bind looks up five views
 * by id in source, casts each one into the target's field, and sends clicks on the finish button
 * to target.onClick(). unbind clears the same five fields, and bind must run before the activity
 * reads any of them.
 */
package com.elnoren.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class NewPasswordActivity$$ViewBinder<T extends NewPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when an id is missing from source, and the quoted description names
    // the field in that error.
    View view;
    view = finder.findRequiredView(source, R.id.relativelayout_top_item_id, "field 'mRelativelayoutTopItemId'");
    target.mRelativelayoutTopItemId = finder.castView(view, R.id.relativelayout_top_item_id, "field 'mRelativelayoutTopItemId'");
    view = finder.findRequiredView(source, R.id.setting_new_password, "field 'mSettingNewPassword'");
    target.mSettingNewPassword = finder.castView(view, R.id.setting_new_password, "field 'mSettingNewPassword'");
    view = finder.findRequiredView(source, R.id.setting_confirm_password, "field 'mSettingConfirmPassword'");
    target.mSettingConfirmPassword = finder.castView(view, R.id.setting_confirm_password, "field 'mSettingConfirmPassword'");
    view = finder.findRequiredView(source, R.id.bt_setting_finish, "field 'mBtSettingFinish' and method 'onClick'");
    target.mBtSettingFinish = finder.castView(view, R.id.bt_setting_finish, "field 'mBtSettingFinish'");
    // view still holds the finish button from the lookup above, so the listener has to be attached
    // before view is reassigned to the toolbar. The debouncing listener drops repeat clicks that
    // arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set in bind stays on the button.
    target.mRelativelayoutTopItemId = null;
    target.mSettingNewPassword = null;
    target.mSettingConfirmPassword = null;
    target.mBtSettingFinish = null;
    target.mToolbar = null;
  }
}
