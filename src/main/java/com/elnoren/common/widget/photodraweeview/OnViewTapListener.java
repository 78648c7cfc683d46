package com.elnoren.common.widget.photodraweeview;

import android.view.View;

/**
 * @description: PhotoView的点击监听
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on a ImageView. You will only
     * receive a callback if the user taps on the actual view.
     *
     * @param view The ImageView the user tapped.
     * @param x    where the user tapped from the left of the ImageView.
     * @param y    where the user tapped from the top of the ImageView.
     */
    void onViewTap(View view, float x, float y);
}
