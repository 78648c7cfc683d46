/*
 * Connects ForgetPasswordActivity to its layout with ButterKnife. bind looks up six views by id in
 * source, casts each into the matching activity field, and routes clicks on the send-code and
 * verify buttons to the activity's onClick. unbind clears those fields again. Every lookup is
 * required, so bind only succeeds once the layout holding all six ids is in place.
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

public class ForgetPasswordActivity$$ViewBinder<T extends com.elnoren.ui.activity.ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found, using the description string in its
    // message, so a layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edit_message_phone, "field 'mEditMessagePhone'");
    target.mEditMessagePhone = finder.castView(view, R.id.edit_message_phone, "field 'mEditMessagePhone'");
    view = finder.findRequiredView(source, R.id.edit_message_code, "field 'mEditMessageCode'");
    target.mEditMessageCode = finder.castView(view, R.id.edit_message_code, "field 'mEditMessageCode'");
    view = finder.findRequiredView(source, R.id.bt_message_code, "field 'mBtMessageCode' and method 'onClick'");
    target.mBtMessageCode = finder.castView(view, R.id.bt_message_code, "field 'mBtMessageCode'");
    // DebouncingOnClickListener drops a click that follows too quickly on the previous one, so a
    // double tap reaches onClick once; both buttons feed the same onClick, which switches on the
    // view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_code_time, "field 'mTvCodeTime'");
    target.mTvCodeTime = finder.castView(view, R.id.tv_code_time, "field 'mTvCodeTime'");
    view = finder.findRequiredView(source, R.id.bt_message_regist, "field 'mBtMessageRegist' and method 'onClick'");
    target.mBtMessageRegist = finder.castView(view, R.id.bt_message_regist, "field 'mBtMessageRegist'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views.
    target.mToolbar = null;
    target.mEditMessagePhone = null;
    target.mEditMessageCode = null;
    target.mBtMessageCode = null;
    target.mTvCodeTime = null;
    target.mBtMessageRegist = null;
  }
}
