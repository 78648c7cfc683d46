/*
 * Binds AgreementActivity's header and web view fields to views by id, wires the back view to
 * target.onClick, and unbind clears the same fields. Every lookup uses findRequiredView, so a
 * missing id stops binding with an exception.
 */
package com.elnoren.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class AgreementActivity$$ViewBinder<T extends com.elnoren.ui.activity.AgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method so an error message points at either use
    // of this id.
    view = finder.findRequiredView(source, R.id.tv_center_back, "field 'mTvCenterBack' and method 'onClick'");
    target.mTvCenterBack = finder.castView(view, R.id.tv_center_back, "field 'mTvCenterBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a burst of quick taps reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_center_middle, "field 'mTvCenterMiddle'");
    target.mTvCenterMiddle = finder.castView(view, R.id.tv_center_middle, "field 'mTvCenterMiddle'");
    view = finder.findRequiredView(source, R.id.tv_center_right, "field 'mTvCenterRight'");
    target.mTvCenterRight = finder.castView(view, R.id.tv_center_right, "field 'mTvCenterRight'");
    view = finder.findRequiredView(source, R.id.relativelayout_top_item_id, "field 'mRelativelayoutTopItemId'");
    target.mRelativelayoutTopItemId = finder.castView(view, R.id.relativelayout_top_item_id, "field 'mRelativelayoutTopItemId'");
    view = finder.findRequiredView(source, R.id.webview_agreement, "field 'mWebviewAgreement'");
    target.mWebviewAgreement = finder.castView(view, R.id.webview_agreement, "field 'mWebviewAgreement'");
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the click listener set in bind stays attached to the
    // view.
    target.mTvCenterBack = null;
    target.mTvCenterMiddle = null;
    target.mTvCenterRight = null;
    target.mRelativelayoutTopItemId = null;
    target.mWebviewAgreement = null;
  }
}
