/*
 * Connects the screenshot screen's layout to its activity. bind looks up fifteen views in source
 * by resource id and stores each in the matching field of target. For eight of those views it also
 * installs a click listener that forwards to target.onClick(View). Each lookup goes through
 * ButterKnife's Finder, which throws with a message naming the field or method when a required
 * view is missing or has the wrong type. unbind reverses only the field assignments.
 */
package com.elnoren.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

/**
 * T is bounded by ScreenshotActivity so the field assignments and the target.onClick calls compile
 * against that class's package-private members.
 */
public class ScreenshotActivity$$ViewBinder<T extends com.elnoren.ui.activity.ScreenshotActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source. The
    // description string only feeds that error message, naming both the field and the click method
    // that depend on this view.
    view = finder.findRequiredView(source, R.id.iv_screen_back, "field 'mIvScreenBack' and method 'onClick'");
    // castView checks that the found view fits the field's declared type. A mismatch is reported
    // with the same field name instead of a bare ClassCastException.
    target.mIvScreenBack = finder.castView(view, R.id.iv_screen_back, "field 'mIvScreenBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores clicks that arrive before it is re-enabled on the main
        // thread after the previous one, so a quick double tap does not run onClick twice. doClick
        // is where an accepted click lands.
        @Override
        public void doClick(View p0) {
          // Every clickable view routes to the same target.onClick, which tells them apart by the
          // id of the view passed in.
          target.onClick(p0);
        }
      });
    // Views without a click method are only looked up and stored.
    view = finder.findRequiredView(source, R.id.tv_screen_title, "field 'mTvScreenTitle'");
    target.mTvScreenTitle = finder.castView(view, R.id.tv_screen_title, "field 'mTvScreenTitle'");
    view = finder.findRequiredView(source, R.id.relate_screen_title, "field 'mRelateScreenTitle'");
    target.mRelateScreenTitle = finder.castView(view, R.id.relate_screen_title, "field 'mRelateScreenTitle'");
    view = finder.findRequiredView(source, R.id.iv_screenshot, "field 'mIvScreenshot'");
    target.mIvScreenshot = finder.castView(view, R.id.iv_screenshot, "field 'mIvScreenshot'");
    view = finder.findRequiredView(source, R.id.iv_screen_save, "field 'mIvScreenSave' and method 'onClick'");
    target.mIvScreenSave = finder.castView(view, R.id.iv_screen_save, "field 'mIvScreenSave'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_screen_share, "field 'mIvScreenShare' and method 'onClick'");
    target.mIvScreenShare = finder.castView(view, R.id.iv_screen_share, "field 'mIvScreenShare'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.table_screen_image, "field 'mTableScreenImage'");
    target.mTableScreenImage = finder.castView(view, R.id.table_screen_image, "field 'mTableScreenImage'");
    view = finder.findRequiredView(source, R.id.iv_screenshot_weixin, "field 'mIvScreenshotWeixin' and method 'onClick'");
    target.mIvScreenshotWeixin = finder.castView(view, R.id.iv_screenshot_weixin, "field 'mIvScreenshotWeixin'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_screenshot_weixinFirend, "field 'mIvScreenshotWeixinFirend' and method 'onClick'");
    target.mIvScreenshotWeixinFirend = finder.castView(view, R.id.iv_screenshot_weixinFirend, "field 'mIvScreenshotWeixinFirend'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_screenshot_weibo, "field 'mIvScreenshotWeibo' and method 'onClick'");
    target.mIvScreenshotWeibo = finder.castView(view, R.id.iv_screenshot_weibo, "field 'mIvScreenshotWeibo'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_screenshot_qq, "field 'mIvScreenshotQq' and method 'onClick'");
    target.mIvScreenshotQq = finder.castView(view, R.id.iv_screenshot_qq, "field 'mIvScreenshotQq'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The field name mBtScreenshot differs from the id bt_screenshot_quit. A missing view is
    // therefore reported under 'mBtScreenshot' and 'onClick', not under the id.
    view = finder.findRequiredView(source, R.id.bt_screenshot_quit, "field 'mBtScreenshot' and method 'onClick'");
    target.mBtScreenshot = finder.castView(view, R.id.bt_screenshot_quit, "field 'mBtScreenshot'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relate_screenshot, "field 'mRelateScreenshot'");
    target.mRelateScreenshot = finder.castView(view, R.id.relate_screenshot, "field 'mRelateScreenshot'");
    view = finder.findRequiredView(source, R.id.table_screen_text, "field 'mTableText'");
    target.mTableText = finder.castView(view, R.id.table_screen_text, "field 'mTableText'");
    view = finder.findRequiredView(source, R.id.linear_screenhot_share, "field 'mLinearScreenhotShare'");
    target.mLinearScreenhotShare = finder.castView(view, R.id.linear_screenhot_share, "field 'mLinearScreenhotShare'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views and still reach
   * target through the captured reference.
   */
  @Override
  public void unbind(T target) {
    target.mIvScreenBack = null;
    target.mTvScreenTitle = null;
    target.mRelateScreenTitle = null;
    target.mIvScreenshot = null;
    target.mIvScreenSave = null;
    target.mIvScreenShare = null;
    target.mTableScreenImage = null;
    target.mIvScreenshotWeixin = null;
    target.mIvScreenshotWeixinFirend = null;
    target.mIvScreenshotWeibo = null;
    target.mIvScreenshotQq = null;
    target.mBtScreenshot = null;
    target.mRelateScreenshot = null;
    target.mTableText = null;
    target.mLinearScreenhotShare = null;
  }
}
