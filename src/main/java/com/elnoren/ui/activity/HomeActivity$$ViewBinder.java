/*
 * Copies views out of a HomeActivity layout into that activity's fields, and clears them again on
 * unbind. bind looks up each of the 13 view ids with findRequiredView and casts the view with
 * castView. It also gives the search view in the toolbar a debounced click handler that calls
 * target.onClick. unbind sets the same 13 fields back to null, so the activity no longer holds
 * those views after its layout is released.
 */
package com.elnoren.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class HomeActivity$$ViewBinder<T extends com.elnoren.ui.activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is absent from the source, and castView
    // throws if the view is not of the field's type. The quoted description only goes into that
    // error message.
    view = finder.findRequiredView(source, R.id.iv_area_down, "field 'mIvAreaDown'");
    target.mIvAreaDown = finder.castView(view, R.id.iv_area_down, "field 'mIvAreaDown'");
    view = finder.findRequiredView(source, R.id.iv_default_down, "field 'mIvDefaultDown'");
    target.mIvDefaultDown = finder.castView(view, R.id.iv_default_down, "field 'mIvDefaultDown'");
    view = finder.findRequiredView(source, R.id.tv_mengban, "field 'mTvMengban'");
    target.mTvMengban = finder.castView(view, R.id.tv_mengban, "field 'mTvMengban'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // This view is bound both to a field and to a click method, so its description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight' and method 'onClick'");
    target.mTvToolbarRight = finder.castView(view, R.id.tv_toolbar_right, "field 'mTvToolbarRight'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps opens
    // SearchActivity once through HomeActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_classification_down, "field 'mIvClassificationDown'");
    target.mIvClassificationDown = finder.castView(view, R.id.iv_classification_down, "field 'mIvClassificationDown'");
    view = finder.findRequiredView(source, R.id.relatelayout_classification_sort, "field 'mRvClassifionSort'");
    target.mRvClassifionSort = finder.castView(view, R.id.relatelayout_classification_sort, "field 'mRvClassifionSort'");
    view = finder.findRequiredView(source, R.id.relatelayout_area, "field 'mRvArea'");
    target.mRvArea = finder.castView(view, R.id.relatelayout_area, "field 'mRvArea'");
    view = finder.findRequiredView(source, R.id.relatelayout_default_sort, "field 'mRvDefaultSort'");
    target.mRvDefaultSort = finder.castView(view, R.id.relatelayout_default_sort, "field 'mRvDefaultSort'");
    view = finder.findRequiredView(source, R.id.cardView_classification, "field 'mCardViewClassification'");
    target.mCardViewClassification = finder.castView(view, R.id.cardView_classification, "field 'mCardViewClassification'");
    view = finder.findRequiredView(source, R.id.cardView_default_sort, "field 'mCardViewDefault'");
    target.mCardViewDefault = finder.castView(view, R.id.cardView_default_sort, "field 'mCardViewDefault'");
    view = finder.findRequiredView(source, R.id.cardView_area, "field 'mCardViewArea'");
    target.mCardViewArea = finder.castView(view, R.id.cardView_area, "field 'mCardViewArea'");
  }

  /**
   * Clears exactly the fields that bind set. The click listener stays on the view, which still
   * refers to target.
   */
  @Override public void unbind(T target) {
    target.mIvAreaDown = null;
    target.mIvDefaultDown = null;
    target.mTvMengban = null;
    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.mTvToolbarRight = null;
    target.mIvClassificationDown = null;
    target.mRvClassifionSort = null;
    target.mRvArea = null;
    target.mRvDefaultSort = null;
    target.mCardViewClassification = null;
    target.mCardViewDefault = null;
    target.mCardViewArea = null;
  }
}
