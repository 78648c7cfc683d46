/*
 * Connects each view field of AgencyInfoActivity to the view with the matching id under source,
 * and clears those fields again. bind looks up every id with findRequiredView, so a layout lacking
 * any of them stops binding with an exception instead of leaving a field null. castView then
 * converts the found view to the field's declared type, and the quoted string names the field in
 * any error message. unbind nulls the same fields bind set, in the same order, so the activity
 * keeps no view references after it.
 */
package com.elnoren.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.R;
import com.elnoren.common.widget.FlowLayout;

/**
 * T is bounded by AgencyInfoActivity so the fields written below are reachable through target,
 * which means those fields must not be private.
 */
public class AgencyInfoActivity$$ViewBinder<T extends com.elnoren.ui.activity.AgencyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id in turn, and each lookup result is read only by the castView call
    // right after it.
    View view;
    // The toolbar comes first because initToolbar in the activity uses it before any other view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.flow_agency_type, "field 'mFlowAgencyType'");
    target.mFlowAgencyType = finder.castView(view, R.id.flow_agency_type, "field 'mFlowAgencyType'");
    view = finder.findRequiredView(source, R.id.lv_agency_type, "field 'mLvAgencyType'");
    target.mLvAgencyType = finder.castView(view, R.id.lv_agency_type, "field 'mLvAgencyType'");
    view = finder.findRequiredView(source, R.id.flow_agency_extrasType, "field 'mFlowAgencyExtrasType'");
    target.mFlowAgencyExtrasType = finder.castView(view, R.id.flow_agency_extrasType, "field 'mFlowAgencyExtrasType'");
    view = finder.findRequiredView(source, R.id.lv_agency_extrasType, "field 'mLvAgencyExtrasType'");
    target.mLvAgencyExtrasType = finder.castView(view, R.id.lv_agency_extrasType, "field 'mLvAgencyExtrasType'");
    view = finder.findRequiredView(source, R.id.tv_agency_age, "field 'mTvAgencyAge'");
    target.mTvAgencyAge = finder.castView(view, R.id.tv_agency_age, "field 'mTvAgencyAge'");
    view = finder.findRequiredView(source, R.id.rv_agency_type, "field 'mRvAgencyType'");
    target.mRvAgencyType = finder.castView(view, R.id.rv_agency_type, "field 'mRvAgencyType'");
    view = finder.findRequiredView(source, R.id.tv_type_line, "field 'mTvTypeLine'");
    target.mTvTypeLine = finder.castView(view, R.id.tv_type_line, "field 'mTvTypeLine'");
    view = finder.findRequiredView(source, R.id.rv_agency_periods, "field 'mRvAgencyPeriods'");
    target.mRvAgencyPeriods = finder.castView(view, R.id.rv_agency_periods, "field 'mRvAgencyPeriods'");
    view = finder.findRequiredView(source, R.id.tv_periods_line, "field 'mTvPeriodsLine'");
    target.mTvPeriodsLine = finder.castView(view, R.id.tv_periods_line, "field 'mTvPeriodsLine'");
    view = finder.findRequiredView(source, R.id.rv_agency_age, "field 'mRvAgencyAge'");
    target.mRvAgencyAge = finder.castView(view, R.id.rv_agency_age, "field 'mRvAgencyAge'");
    view = finder.findRequiredView(source, R.id.tv_agency_line, "field 'mTvAgencyLine'");
    target.mTvAgencyLine = finder.castView(view, R.id.tv_agency_line, "field 'mTvAgencyLine'");
    view = finder.findRequiredView(source, R.id.rv_agency_extrasType, "field 'mRvAgencyExtrasType'");
    target.mRvAgencyExtrasType = finder.castView(view, R.id.rv_agency_extrasType, "field 'mRvAgencyExtrasType'");
    // mlistperiods is the ListView the activity later gives a PeriodsAdaper, so this id must name
    // a ListView or castView fails.
    view = finder.findRequiredView(source, R.id.listview_agency_periods, "field 'mlistperiods'");
    target.mlistperiods = finder.castView(view, R.id.listview_agency_periods, "field 'mlistperiods'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped; no view is detached or changed, and the list adapter and
    // labels added at runtime stay in the layout.
    target.mToolbar = null;
    target.mFlowAgencyType = null;
    target.mLvAgencyType = null;
    target.mFlowAgencyExtrasType = null;
    target.mLvAgencyExtrasType = null;
    target.mTvAgencyAge = null;
    target.mRvAgencyType = null;
    target.mTvTypeLine = null;
    target.mRvAgencyPeriods = null;
    target.mTvPeriodsLine = null;
    target.mRvAgencyAge = null;
    target.mTvAgencyLine = null;
    target.mRvAgencyExtrasType = null;
    target.mlistperiods = null;
  }
}
