/*
 * Connects ChangeNameActivity to its layout. bind looks up the back icon, the nickname text box
 * and the save icon by id and casts each into the activity's field. The two icons get a debouncing
 * click listener that forwards to the activity's single onClick. unbind nulls all three fields.
 */
package com.elnoren.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

public class ChangeNameActivity$$ViewBinder<T extends ChangeNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_changename_back, "field 'mChangeNameBack' and method 'onClick'");
    target.mChangeNameBack = finder.castView(view, R.id.tv_changename_back, "field 'mChangeNameBack'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // The text box gets no listener; only the back and save icons reach onClick.
    view = finder.findRequiredView(source, R.id.edit_changeName, "field 'mEditChangeName'");
    target.mEditChangeName = finder.castView(view, R.id.edit_changeName, "field 'mEditChangeName'");
    view = finder.findRequiredView(source, R.id.iv_change_save, "field 'mIvChangeSave' and method 'onClick'");
    target.mIvChangeSave = finder.castView(view, R.id.iv_change_save, "field 'mIvChangeSave'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.mChangeNameBack = null;
    target.mEditChangeName = null;
    target.mIvChangeSave = null;
  }
}
