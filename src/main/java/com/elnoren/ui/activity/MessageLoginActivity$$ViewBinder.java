/*
 * Binds MessageLoginActivity's six view fields by id through ButterKnife. Clicks on the
 * code-request and submit buttons are routed to target.onClick through debounced listeners. An id
 * missing from the layout makes findRequiredView fail with the quoted field name. unbind nulls all
 * six fields.
 */
package com.elnoren.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class MessageLoginActivity$$ViewBinder<T extends MessageLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_message_phone, "field 'mEditMessagePhone'");
    target.mEditMessagePhone = finder.castView(view, R.id.edit_message_phone, "field 'mEditMessagePhone'");
    // bt_message_code is both a field and a click source. The field lets the countdown disable the
    // button and rewrite its text.
    view = finder.findRequiredView(source, R.id.bt_message_code, "field 'mBtMessageCode' and method 'onClick'");
    target.mBtMessageCode = finder.castView(view, R.id.bt_message_code, "field 'mBtMessageCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_message_code, "field 'mEditMessageCode'");
    target.mEditMessageCode = finder.castView(view, R.id.edit_message_code, "field 'mEditMessageCode'");
    view = finder.findRequiredView(source, R.id.bt_message_regist, "field 'mBtMessageRegist' and method 'onClick'");
    target.mBtMessageRegist = finder.castView(view, R.id.bt_message_regist, "field 'mBtMessageRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mToolbar and mTvCodeTime are bound without listeners. The activity attaches the toolbar's
    // navigation listener itself.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_code_time, "field 'mTvCodeTime'");
    target.mTvCodeTime = finder.castView(view, R.id.tv_code_time, "field 'mTvCodeTime'");
  }

  /**
   * Nulling the fields does not stop a countdown that is still running and writes to
   * mBtMessageCode and mTvCodeTime.
   */
  @Override public void unbind(T target) {
    target.mEditMessagePhone = null;
    target.mBtMessageCode = null;
    target.mEditMessageCode = null;
    target.mBtMessageRegist = null;
    target.mToolbar = null;
    target.mTvCodeTime = null;
  }
}
