/*
 * Connects DetailsActivity's view fields to the views in its layout and sends taps on seven of
 * those views to the activity's single onClick. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it on target. If a view is absent, the
 * description string is the text in the failure. Clickable views get a DebouncingOnClickListener
 * that forwards to target.onClick, where the view id picks the action. unbind only nulls the
 * sixteen stored fields, and the listeners set in bind stay on their views.
 */
package com.elnoren.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;
import com.elnoren.common.widget.FlowLayout;
import com.elnoren.common.widget.MoreTextView;
import com.elnoren.common.widget.overscroll.OverScrollDecor;
import com.elnoren.common.widget.overscroll.vertical.VerticalScrollView;

/**
 * T lets one binder serve DetailsActivity or a subclass; the fields are assigned directly, so they
 * must not be private to the activity.
 */
public class DetailsActivity$$ViewBinder<T extends com.elnoren.ui.activity.DetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView and setOnClickListener acts on the
    // view found just before it; keep each lookup, cast and listener together in this order.
    View view;
    view = finder.findRequiredView(source, R.id.flow_layout_type, "field 'mFlowLayoutType'");
    target.mFlowLayoutType = finder.castView(view, R.id.flow_layout_type, "field 'mFlowLayoutType'");
    view = finder.findRequiredView(source, R.id.linear_details_type, "field 'mLinearDetailsType'");
    target.mLinearDetailsType = finder.castView(view, R.id.linear_details_type, "field 'mLinearDetailsType'");
    view = finder.findRequiredView(source, R.id.tv_details_area, "field 'mTvDetailsArea'");
    target.mTvDetailsArea = finder.castView(view, R.id.tv_details_area, "field 'mTvDetailsArea'");
    // The description names both a field and a method because this view is stored and also gets a
    // click listener, which must attach before view is reassigned.
    view = finder.findRequiredView(source, R.id.iv_details_tel, "field 'mIvDetailsTel' and method 'onClick'");
    target.mIvDetailsTel = finder.castView(view, R.id.iv_details_tel, "field 'mIvDetailsTel'");
    // Every listener forwards to the same target.onClick, which dispatches on p0's id, so each id
    // wired here needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_details_telphone, "field 'mTvDetailsTelPhone'");
    target.mTvDetailsTelPhone = finder.castView(view, R.id.tv_details_telphone, "field 'mTvDetailsTelPhone'");
    view = finder.findRequiredView(source, R.id.introduction_moreTextView, "field 'mIntroductionMoreTextView'");
    target.mIntroductionMoreTextView = finder.castView(view, R.id.introduction_moreTextView, "field 'mIntroductionMoreTextView'");
    view = finder.findRequiredView(source, R.id.iv_details_live, "field 'mIvDetailsLive' and method 'onClick'");
    target.mIvDetailsLive = finder.castView(view, R.id.iv_details_live, "field 'mIvDetailsLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_details_title, "field 'mTvDetailsTitle'");
    target.mTvDetailsTitle = finder.castView(view, R.id.tv_details_title, "field 'mTvDetailsTitle'");
    view = finder.findRequiredView(source, R.id.rv_details_bg, "field 'mRvDetailsBg'");
    target.mRvDetailsBg = finder.castView(view, R.id.rv_details_bg, "field 'mRvDetailsBg'");
    view = finder.findRequiredView(source, R.id.scrollView_details, "field 'mScrollViewDetails'");
    // castView converts to whatever type the target field declares; a layout view of an
    // incompatible class fails here rather than later.
    target.mScrollViewDetails = finder.castView(view, R.id.scrollView_details, "field 'mScrollViewDetails'");
    view = finder.findRequiredView(source, R.id.vertical_scroll_view_details, "field 'mVerticalScrollViewDetails'");
    target.mVerticalScrollViewDetails = finder.castView(view, R.id.vertical_scroll_view_details, "field 'mVerticalScrollViewDetails'");
    view = finder.findRequiredView(source, R.id.tv_details_favoriteNum, "field 'mTvDetailsFavorNum'");
    target.mTvDetailsFavorNum = finder.castView(view, R.id.tv_details_favoriteNum, "field 'mTvDetailsFavorNum'");
    view = finder.findRequiredView(source, R.id.tv_details_viewingNum, "field 'mTvDetailsViewNum'");
    target.mTvDetailsViewNum = finder.castView(view, R.id.tv_details_viewingNum, "field 'mTvDetailsViewNum'");
    view = finder.findRequiredView(source, R.id.card_details_introduction, "field 'mCdViewIntroduction' and method 'onClick'");
    target.mCdViewIntroduction = finder.castView(view, R.id.card_details_introduction, "field 'mCdViewIntroduction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_institutional_info, "field 'mCdViewInfo' and method 'onClick'");
    target.mCdViewInfo = finder.castView(view, R.id.card_institutional_info, "field 'mCdViewInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_isAttention, "field 'mIvIsActtention' and method 'onClick'");
    target.mIvIsActtention = finder.castView(view, R.id.iv_isAttention, "field 'mIvIsActtention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv_deatils_address and rv_details_back have no field: they are looked up only to attach
    // listeners, so unbind has nothing of theirs to clear. The id spelling matches the one used in
    // onClick.
    view = finder.findRequiredView(source, R.id.rv_deatils_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_details_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the views; the lookups and listeners
    // from bind are not undone.
    target.mFlowLayoutType = null;
    target.mLinearDetailsType = null;
    target.mTvDetailsArea = null;
    target.mIvDetailsTel = null;
    target.mTvDetailsTelPhone = null;
    target.mIntroductionMoreTextView = null;
    target.mIvDetailsLive = null;
    target.mTvDetailsTitle = null;
    target.mRvDetailsBg = null;
    target.mScrollViewDetails = null;
    target.mVerticalScrollViewDetails = null;
    target.mTvDetailsFavorNum = null;
    target.mTvDetailsViewNum = null;
    target.mCdViewIntroduction = null;
    target.mCdViewInfo = null;
    target.mIvIsActtention = null;
  }
}
