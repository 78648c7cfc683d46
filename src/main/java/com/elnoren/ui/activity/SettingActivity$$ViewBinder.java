/*
 * Connects SettingActivity's view fields to the views of its inflated layout and routes six of
 * them to the activity's single onClick handler. bind searches source through the Finder, casting
 * each found view into its target field; for clickable rows it reuses the same local view to
 * attach a debouncing listener that forwards to target.onClick. unbind only clears the ten field
 * references, so bind must run before any of those fields are read and unbind after the last use.
 */
package com.elnoren.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent; the description
    // string names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.iv_setting_contact, "field 'mIvSettingContact'");
    target.mIvSettingContact = finder.castView(view, R.id.iv_setting_contact, "field 'mIvSettingContact'");
    // The description names both the field and the method because this view also receives a click
    // listener below.
    view = (View) finder.findRequiredView(source, R.id.relative_setting_contact, "field 'mRelativeSettingContact' and method 'onClick'");
    target.mRelativeSettingContact = finder.castView(view, R.id.relative_setting_contact, "field 'mRelativeSettingContact'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier click
    // from any such listener is still being handled, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_feedback, "field 'mIvFeedback'");
    target.mIvFeedback = finder.castView(view, R.id.iv_feedback, "field 'mIvFeedback'");
    view = (View) finder.findRequiredView(source, R.id.relate_setting_feedback, "field 'mRelateSettingFeedback' and method 'onClick'");
    target.mRelateSettingFeedback = finder.castView(view, R.id.relate_setting_feedback, "field 'mRelateSettingFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.relate_setting_wipe_cache, "field 'mRelateSettingWipeCache' and method 'onClick'");
    target.mRelateSettingWipeCache = finder.castView(view, R.id.relate_setting_wipe_cache, "field 'mRelateSettingWipeCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_setting_share, "field 'mTvSettingShare' and method 'onClick'");
    target.mTvSettingShare = finder.castView(view, R.id.tv_setting_share, "field 'mTvSettingShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_setting_help, "field 'mTvSettingHelp' and method 'onClick'");
    target.mTvSettingHelp = finder.castView(view, R.id.tv_setting_help, "field 'mTvSettingHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_setting_about, "field 'mTvSettingAbout' and method 'onClick'");
    target.mTvSettingAbout = finder.castView(view, R.id.tv_setting_about, "field 'mTvSettingAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This view is display-only, so it is looked up and cast but gets no listener.
    view = (View) finder.findRequiredView(source, R.id.tv_setting_cache, "field 'tv_setting_cache'");
    target.tv_setting_cache = finder.castView(view, R.id.tv_setting_cache, "field 'tv_setting_cache'");
  }

  @Override 
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners attached in bind stay on the views
    // themselves.
    target.mToolbar = null;
    target.mIvSettingContact = null;
    target.mRelativeSettingContact = null;
    target.mIvFeedback = null;
    target.mRelateSettingFeedback = null;
    target.mRelateSettingWipeCache = null;
    target.mTvSettingShare = null;
    target.mTvSettingHelp = null;
    target.mTvSettingAbout = null;
    target.tv_setting_cache = null;
  }
}
