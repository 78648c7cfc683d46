/*
 * Popup with two rows, one to take a photo and one to pick one. Both rows send clicks to the
 * caller's listener, which tells them apart by view id. The popup does not close itself on a row
 * click. Releasing a touch above the content closes it.
 */
package com.elnoren.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.elnoren.R;

public class SelectPicPopupWindow extends PopupWindow {
    private RelativeLayout takePhotoBtn;
    private RelativeLayout pickPhotoBtn;
    private View mMenuView;

    @SuppressLint("InflateParams")
    public SelectPicPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_dialog_pic, null);
        takePhotoBtn = (RelativeLayout) mMenuView.findViewById(R.id.rv_take_photo);
        pickPhotoBtn = (RelativeLayout) mMenuView
                .findViewById(R.id.rv_pick_photo);
        pickPhotoBtn.setOnClickListener(itemsOnClick);
        takePhotoBtn.setOnClickListener(itemsOnClick);

        this.setContentView(mMenuView);

        // The popup is as wide as its parent and as tall as the inflated layout. The transparent
        // background shows the screen behind it around the content.
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching above the popup content dismisses it
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop() is relative to mMenuView, the same frame as event.getY(). If the
                // content starts at 500, a release at 320 closes the popup and a release at 520 is
                // ignored.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the root view is consumed, so touches never reach anything
                // underneath, whether or not they close the popup.
                return true;
            }
        });

    }
}
