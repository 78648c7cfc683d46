/*
 * Splits a vertical drag between the child and this container. onInterceptTouchEvent watches the
 * stream and takes it once a drag passes the touch slop toward an edge the child reports it has
 * reached. From then on, onTouchEvent moves the child by half the finger distance and animates it
 * back to zero on release or cancel.
 */
package com.elnoren.common.widget.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.elnoren.common.widget.overscroll.vertical.ObservableView;

/**
 * Elastic container for one ObservableView child (VerticalScrollView, VerticalGridView). The
 * child keeps the touch stream until it reaches its top or bottom edge; a further vertical drag
 * past that edge is taken here and pulls the child along at half speed, and on release it
 * springs back.
 */
public class OverScrollDecor extends FrameLayout {
    private static final float RESISTANCE = 0.5f;
    private static final long SPRING_BACK_MS = 300;
    private final int mTouchSlop;
    private float mDownY;

    public OverScrollDecor(Context context) {
        this(context, null);
    }

    public OverScrollDecor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        // With any other child, or no child, the normal event flow is kept.
        if (!(child instanceof ObservableView)) return false;
        ObservableView observable = (ObservableView) child;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is used both for the intercept test and as the origin of the drag
                // offset.
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    // A downward drag (dy > 0) is taken only at the top, and an upward drag only
                    // at the bottom.
                    return dy > 0 ? observable.isTop() : observable.isBottom();
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Taking the down event keeps later moves coming here when no child handles the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Stops any running spring-back so the finger takes over at once.
                child.animate().cancel();
                // Measured from the original down point at half rate: a 200 px drag moves the
                // child 100 px, slop included.
                child.setTranslationY((ev.getY() - mDownY) * RESISTANCE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Springs back over SPRING_BACK_MS from wherever the drag left the child.
                child.animate().translationY(0).setDuration(SPRING_BACK_MS).start();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
