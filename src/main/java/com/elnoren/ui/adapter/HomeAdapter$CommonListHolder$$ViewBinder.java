/*
 * Attaches the list row holder's eight view fields to their views in the row layout by id, and
 * nulls them again on unbind. bind finds each required view in source, casts it to the field's
 * declared type and assigns it in field order. No click listener is wired here, because the list
 * holder sets its own row listener in its constructor.
 */
package com.elnoren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elnoren.R;

public class HomeAdapter$CommonListHolder$$ViewBinder<T extends HomeAdapter.CommonListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_logo, "field 'mIvItemLogo'");
    target.mIvItemLogo = finder.castView(view, R.id.iv_item_logo, "field 'mIvItemLogo'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'mTvItemTitle'");
    target.mTvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'mTvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_live, "field 'mTvItemLive'");
    target.mTvItemLive = finder.castView(view, R.id.tv_item_live, "field 'mTvItemLive'");
    view = finder.findRequiredView(source, R.id.tv_item_area, "field 'mTvItemArea'");
    target.mTvItemArea = finder.castView(view, R.id.tv_item_area, "field 'mTvItemArea'");
    view = finder.findRequiredView(source, R.id.tv_item_logo, "field 'mTvItemLogo'");
    target.mTvItemLogo = finder.castView(view, R.id.tv_item_logo, "field 'mTvItemLogo'");
    view = finder.findRequiredView(source, R.id.iv_list_authentication, "field 'mIvListAuthentication'");
    target.mIvListAuthentication = finder.castView(view, R.id.iv_list_authentication, "field 'mIvListAuthentication'");
    // The id tv_listitem_district does not match the field name mDistrict; the message quotes the
    // field so that a failed lookup points at the holder field.
    view = finder.findRequiredView(source, R.id.tv_listitem_district, "field 'mDistrict'");
    target.mDistrict = finder.castView(view, R.id.tv_listitem_district, "field 'mDistrict'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears the same eight fields that bind assigns, so the holder no longer refers to the
    // row's views.
    target.mIvItemLogo = null;
    target.mTvItemTitle = null;
    target.mTvItemLive = null;
    target.mTvItemArea = null;
    target.mTvItemLogo = null;
    target.mIvListAuthentication = null;
    target.mDistrict = null;
    target.mTvType = null;
  }
}
