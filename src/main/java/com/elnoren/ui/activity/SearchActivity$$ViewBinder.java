/*
 * Binds SearchActivity's views. Four views are stored in fields, and two, tv_clear and
 * iv_search_delet, forward clicks to target.onClick(View) through a debouncing listener. A missing
 * or mistyped view makes bind throw with the described field or method name.
 */
package com.elnoren.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class SearchActivity$$ViewBinder<T extends com.elnoren.ui.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_record, "field 'mTvSearchRecord'");
    target.mTvSearchRecord = finder.castView(view, R.id.tv_search_record, "field 'mTvSearchRecord'");
    view = finder.findRequiredView(source, R.id.search_listview_record, "field 'mSearchListviewRecord'");
    target.mSearchListviewRecord = finder.castView(view, R.id.search_listview_record, "field 'mSearchListviewRecord'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onClick'");
    target.mTvClear = finder.castView(view, R.id.tv_clear, "field 'mTvClear'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    // iv_search_delet is needed only for its click, so it has no field and the description names
    // just the method.
    view = finder.findRequiredView(source, R.id.iv_search_delet, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the four fields only; iv_search_delet has no field, and the click listeners stay
   * attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvSearchRecord = null;
    target.mSearchListviewRecord = null;
    target.mTvClear = null;
    target.mEditSearch = null;
  }
}
