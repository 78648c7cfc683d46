/*
 * Looks up the toolbar in source and stores it in target.mToolbar, failing if the id is missing.
 * unbind sets that field back to null.
 */
package com.elnoren.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elnoren.R;

public class WatchListActivity$$ViewBinder<T extends WatchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
