/*
 * Attaches the card row holder's fields to the views in its layout and detaches them again. bind
 * finds each required view by id in source, casts it to the field's type and stores it on the
 * holder, one field at a time. If a view is missing, the finder fails and quotes the field name in
 * its message. The live icon also gets a debouncing click listener that forwards to the holder's
 * onClick, so clicks that come too close together are ignored. unbind nulls every field that bind
 * set.
 */
package com.elnoren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class HomeAdapter$CommonCardHolder$$ViewBinder<T extends HomeAdapter.CommonCardHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_card_index, "field 'mIvCardIndex'");
    target.mIvCardIndex = finder.castView(view, R.id.iv_card_index, "field 'mIvCardIndex'");
    view = finder.findRequiredView(source, R.id.iv_card_logo, "field 'mIvCardLogo'");
    target.mIvCardLogo = finder.castView(view, R.id.iv_card_logo, "field 'mIvCardLogo'");
    // The description names both the field and the method because this one view fills mIvCardLive
    // and also carries the onClick listener set below.
    view = finder.findRequiredView(source, R.id.iv_card_live, "field 'mIvCardLive' and method 'onClick'");
    target.mIvCardLive = finder.castView(view, R.id.iv_card_live, "field 'mIvCardLive'");
    // target is final so the anonymous listener can still reach it; the holder stays reachable for
    // as long as the view keeps this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card_area, "field 'mTvCardArea'");
    target.mTvCardArea = finder.castView(view, R.id.tv_card_area, "field 'mTvCardArea'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'mTvCardNum'");
    target.mTvCardNum = finder.castView(view, R.id.tv_card_num, "field 'mTvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_card_live, "field 'mTvCardLive'");
    target.mTvCardLive = finder.castView(view, R.id.tv_card_live, "field 'mTvCardLive'");
    view = finder.findRequiredView(source, R.id.tv_card_title, "field 'mTvCardTitle'");
    target.mTvCardTitle = finder.castView(view, R.id.tv_card_title, "field 'mTvCardTitle'");
    view = finder.findRequiredView(source, R.id.tv_card_logo, "field 'mTvCardLogo'");
    target.mTvCardLogo = finder.castView(view, R.id.tv_card_logo, "field 'mTvCardLogo'");
    view = finder.findRequiredView(source, R.id.iv_card_authentication, "field 'mIvCardAuthentication'");
    target.mIvCardAuthentication = finder.castView(view, R.id.iv_card_authentication, "field 'mIvCardAuthentication'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set on the live icon in bind stays on that
    // view.
    target.mIvCardIndex = null;
    target.mIvCardLogo = null;
    target.mIvCardLive = null;
    target.mTvCardArea = null;
    target.mTvCardNum = null;
    target.mTvCardLive = null;
    target.mTvCardTitle = null;
    target.mTvCardLogo = null;
    target.mIvCardAuthentication = null;
  }
}
