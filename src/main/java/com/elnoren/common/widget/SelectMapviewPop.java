/*
 * Popup that offers three map buttons and a cancel button. All four report to the single click
 * listener the caller passes in, and that listener tells them apart by view id. Nothing here
 * dismisses the popup on a button click, so the listener has to do that itself. Releasing a touch
 * above the content dismisses it.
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
import android.widget.Button;
import android.widget.PopupWindow;

import com.elnoren.R;

public class SelectMapviewPop extends PopupWindow {
    private Button bdMapBt;
    private Button gdMapBt;
    private Button txMapBt;
    private Button cancelBtn;

    private View mMenuView;
    private static final String TAG = "SelectMapviewPop";
    @SuppressLint("InflateParams")
    public SelectMapviewPop(Context context, View.OnClickListener itemsOnClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.mapview_popwindow, null);
        bdMapBt = (Button) mMenuView.findViewById(R.id.bt_baidu_mapview);
        gdMapBt = (Button) mMenuView.findViewById(R.id.bt_gaode_mapview);
        txMapBt = (Button) mMenuView.findViewById(R.id.bt_tenggxun_mapview);
        cancelBtn = (Button) mMenuView.findViewById(R.id.cancelBtn);
        // 设置按钮监听
        bdMapBt.setOnClickListener(itemsOnClick);
        gdMapBt.setOnClickListener(itemsOnClick);
        txMapBt.setOnClickListener(itemsOnClick);
        cancelBtn.setOnClickListener(itemsOnClick);

        this.setContentView(mMenuView);

        // Spans the full width and is only as tall as its content. FILL_PARENT is the older name
        // for MATCH_PARENT.
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup receive key events such as back, instead of passing them
        // to the window below.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching above the popup content dismisses it
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top and event.getY() are both measured from mMenuView's top edge.
                // With the content top at 600, a release at y 450 dismisses and a release at y 700
                // does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including ones that do not
                // dismiss.
                return true;
            }
        });

    }
}
