package com.elnoren.common.widget.photodraweeview;

/**
 * @description: 放大的监听
 */
public interface OnScaleChangeListener {

    /**
     * @param scaleFactor
     *        the relative change
     * @param focusX
     *        focal point X position
     * @param focusY
     *        focal point Y position
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);

}
