/*
 * Connects the registration layout's views to the fields of a RegistActivity and sends taps on
 * three of them to its onClick method; unbind later clears those fields. bind looks up each view
 * id in the given source through the finder, which fails when a required view is absent. It then
 * casts the view to the field's type and stores it on the target. bind must run before the
 * activity reads any of these fields, and unbind only after it stops using them.
 */
package com.elnoren.ui.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Eleven views are bound in a fixed sequence, each with the same two steps: find the view, then
   * cast and assign it. The quoted descriptions name the field or method, and ButterKnife puts
   * them into the error text when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_tuoerjia_agreement, "field 'mWebviewTuoerjiaAgreement'");
    target.mWebviewTuoerjiaAgreement = finder.castView(view, R.id.webview_tuoerjia_agreement, "field 'mWebviewTuoerjiaAgreement'");
    view = finder.findRequiredView(source, R.id.agreement_layout, "field 'mAgreementLayout'");
    target.mAgreementLayout = finder.castView(view, R.id.agreement_layout, "field 'mAgreementLayout'");
    // One view serves as both a field and a click source. Its listener passes the clicked view on,
    // so RegistActivity.onClick can tell the code, register and agreement taps apart by view id.
    view = finder.findRequiredView(source, R.id.bt_regist_code, "field 'bt_regist_code' and method 'onClick'");
    target.bt_regist_code = finder.castView(view, R.id.bt_regist_code, "field 'bt_regist_code'");
    // ButterKnife's debouncing listener collapses rapid repeat taps into a single doClick call, so
    // a double tap triggers one code request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'edit_verification_code'");
    target.edit_verification_code = finder.castView(view, R.id.edit_verification_code, "field 'edit_verification_code'");
    view = finder.findRequiredView(source, R.id.edit_regist_phone, "field 'edit_regist_phone'");
    target.edit_regist_phone = finder.castView(view, R.id.edit_regist_phone, "field 'edit_regist_phone'");
    view = finder.findRequiredView(source, R.id.tuoerjia_agreement, "field 'tuoerjia_agreement' and method 'onClick'");
    target.tuoerjia_agreement = finder.castView(view, R.id.tuoerjia_agreement, "field 'tuoerjia_agreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_regist, "field 'mBtRegist' and method 'onClick'");
    target.mBtRegist = finder.castView(view, R.id.bt_regist, "field 'mBtRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textInputRegistUser, "field 'mTextInputRegistUser'");
    target.mTextInputRegistUser = finder.castView(view, R.id.textInputRegistUser, "field 'mTextInputRegistUser'");
    view = finder.findRequiredView(source, R.id.relate_regist_code, "field 'mRelateRegistCode'");
    target.mRelateRegistCode = finder.castView(view, R.id.relate_regist_code, "field 'mRelateRegistCode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.rv_phone_error_regist, "field 'mRvPhoneErrorRegist'");
    target.mRvPhoneErrorRegist = finder.castView(view, R.id.rv_phone_error_regist, "field 'mRvPhoneErrorRegist'");
  }

  /**
   * Only the eleven field references are cleared here; the click listeners set in bind stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.mWebviewTuoerjiaAgreement = null;
    target.mAgreementLayout = null;
    target.bt_regist_code = null;
    target.edit_verification_code = null;
    target.edit_regist_phone = null;
    target.tuoerjia_agreement = null;
    target.mBtRegist = null;
    target.mTextInputRegistUser = null;
    target.mRelateRegistCode = null;
    target.mTvTime = null;
    target.mRvPhoneErrorRegist = null;
  }
}
