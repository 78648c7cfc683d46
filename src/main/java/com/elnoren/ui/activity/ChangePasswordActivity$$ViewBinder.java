/*
 * Wires the views of a ChangePasswordActivity layout into the activity's fields and sends
 * submit-button clicks to its onClick. bind looks up each view by resource id in the given source,
 * casts it and stores it in the matching field. unbind clears the same five fields so the activity
 * no longer holds those views.
 */
package com.elnoren.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair handles one id. The quoted description is only used in
   * the error raised when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_change_oldpw, "field 'mEditChangeOldpw'");
    target.mEditChangeOldpw = finder.castView(view, R.id.edit_change_oldpw, "field 'mEditChangeOldpw'");
    view = finder.findRequiredView(source, R.id.bt_change_submit, "field 'mBtChangeSubmit' and method 'onClick'");
    target.mBtChangeSubmit = finder.castView(view, R.id.bt_change_submit, "field 'mBtChangeSubmit'");
    // The listener goes on the submit button view just found. DebouncingOnClickListener drops
    // clicks that arrive in quick succession, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_change_newpassword, "field 'mEditNewpassword'");
    target.mEditNewpassword = finder.castView(view, R.id.edit_change_newpassword, "field 'mEditNewpassword'");
    view = finder.findRequiredView(source, R.id.edit_change_confirmPw, "field 'mEditConfirmPw'");
    target.mEditConfirmPw = finder.castView(view, R.id.edit_change_confirmPw, "field 'mEditConfirmPw'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.mEditChangeOldpw = null;
    target.mBtChangeSubmit = null;
    target.mEditNewpassword = null;
    target.mEditConfirmPw = null;
    target.mToolbar = null;
  }
}
