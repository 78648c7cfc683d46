package com.elnoren.common.widget.photodraweeview;

/**
 * @description: 放大拖动某个view手势变化的监听
 */
public interface OnScaleDragGestureListener {

    /**
     * Callback when an scale gesture is detected, using the current focal
     * point as the anchor. Not called when a scale gesture is not in progress.
     *
     * @param scaleFactor
     *        the relative change
     * @param focusX
     *        X coordinate of the pivot point
     * @param focusY
     *        Y coordinate of the pivot point
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * Callback for when dragging
     *
     * @param dx
     *        the change of the coordinates in the x-direction
     * @param dy
     *        the change of the coordinates in the y-direction
     */
    void onDrag(float dx, float dy);

    /**
     * Callback when the user tosses the image in the direction of movement with
     * the specified starting angle/speed properties.
     *
     * @param startX
     *        horizontal component of the starting position
     * @param startY
     *        vertical component of the starting position
     * @param velocityX
     *        horizontal velocity component, in pixels per second
     * @param velocityY
     *        vertical velocity component, in pixels per second
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * Called when scale gesture is ended
     */
    void onScaleEnd();
}
