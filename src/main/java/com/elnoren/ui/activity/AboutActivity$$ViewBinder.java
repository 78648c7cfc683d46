/*
 * Binds the six TextViews of the about layout to AboutActivity's fields by resource id, and routes
 * clicks on the back, welcome and agreement labels to the activity's single onClick. bind must run
 * against an inflated view source before the fields are read, and unbind resets every field to
 * null afterwards.
 */
package com.elnoren.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_about_center_back, "field 'mTvAboutCenterBack' and method 'onClick'");
    target.mTvAboutCenterBack = finder.castView(view, R.id.tv_about_center_back, "field 'mTvAboutCenterBack'");
    // A debouncing listener ignores a rapid second tap, so a double tap starts one screen, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The middle label is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_abtout_center_middle, "field 'mTvAbtoutCenterMiddle'");
    target.mTvAbtoutCenterMiddle = finder.castView(view, R.id.tv_abtout_center_middle, "field 'mTvAbtoutCenterMiddle'");
    view = finder.findRequiredView(source, R.id.tv_about_welcome, "field 'mTvAboutWelcome' and method 'onClick'");
    target.mTvAboutWelcome = finder.castView(view, R.id.tv_about_welcome, "field 'mTvAboutWelcome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_agreement, "field 'mTvAboutAgreement' and method 'onClick'");
    target.mTvAboutAgreement = finder.castView(view, R.id.tv_about_agreement, "field 'mTvAboutAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_brand, "field 'mTvAboutBrand'");
    target.mTvAboutBrand = finder.castView(view, R.id.tv_about_brand, "field 'mTvAboutBrand'");
    view = finder.findRequiredView(source, R.id.tv_about_version, "field 'mTvAboutVersion'");
    target.mTvAboutVersion = finder.castView(view, R.id.tv_about_version, "field 'mTvAboutVersion'");
  }

  /**
   * Must clear the same six fields that bind sets, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvAboutCenterBack = null;
    target.mTvAbtoutCenterMiddle = null;
    target.mTvAboutWelcome = null;
    target.mTvAboutAgreement = null;
    target.mTvAboutBrand = null;
    target.mTvAboutVersion = null;
  }
}
