/*
 * Connects LoginActivity's layout to its fields and click handler through ButterKnife. bind looks
 * up each view by resource id in source and casts it into the matching field of target. For five
 * of those ids it also attaches a debounced listener that forwards the click to target.onClick.
 * Every id listed must be in the layout, because findRequiredView fails for a missing one and
 * names the quoted field or method. unbind clears the eight view fields.
 */
package com.elnoren.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, so each listener is attached right after its own
   * findRequiredView and before view is reassigned. The listeners themselves use the clicked view
   * p0, not view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_useredit_quit, "field 'mIvUsereditQuit' and method 'onClick'");
    target.mIvUsereditQuit = finder.castView(view, R.id.iv_useredit_quit, "field 'mIvUsereditQuit'");
    // DebouncingOnClickListener drops clicks that arrive before its debounce resets, so a quick
    // double tap on the clear icon reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_passedit_quit, "field 'mIvPasseditQuit' and method 'onClick'");
    target.mIvPasseditQuit = finder.castView(view, R.id.iv_passedit_quit, "field 'mIvPasseditQuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginBt, "field 'mLoginBt' and method 'onClick'");
    target.mLoginBt = finder.castView(view, R.id.loginBt, "field 'mLoginBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_edit, "field 'mUserEdit'");
    target.mUserEdit = finder.castView(view, R.id.user_edit, "field 'mUserEdit'");
    view = finder.findRequiredView(source, R.id.passEdit, "field 'mPassEdit'");
    target.mPassEdit = finder.castView(view, R.id.passEdit, "field 'mPassEdit'");
    view = finder.findRequiredView(source, R.id.keyboardRelativeLayout, "field 'mKeyboardRelativeLayout'");
    target.mKeyboardRelativeLayout = finder.castView(view, R.id.keyboardRelativeLayout, "field 'mKeyboardRelativeLayout'");
    view = finder.findRequiredView(source, R.id.rv_phone_error, "field 'mRvPhoneError'");
    target.mRvPhoneError = finder.castView(view, R.id.rv_phone_error, "field 'mRvPhoneError'");
    view = finder.findRequiredView(source, R.id.rv_password_error, "field 'mRvPasswordError'");
    target.mRvPasswordError = finder.castView(view, R.id.rv_password_error, "field 'mRvPasswordError'");
    // tv_messagelogin and forget_password get only a listener and no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tv_messagelogin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The views keep their click listeners, and those
   * listeners still reference target.
   */
  @Override public void unbind(T target) {
    target.mIvUsereditQuit = null;
    target.mIvPasseditQuit = null;
    target.mLoginBt = null;
    target.mUserEdit = null;
    target.mPassEdit = null;
    target.mKeyboardRelativeLayout = null;
    target.mRvPhoneError = null;
    target.mRvPasswordError = null;
  }
}
