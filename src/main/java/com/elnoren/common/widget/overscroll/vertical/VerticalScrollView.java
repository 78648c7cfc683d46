/*
 * A ScrollView that hands a vertical drag to its parent only when it can scroll no further in that
 * direction, and forwards each scroll change to an optional listener. dispatchTouchEvent records
 * the down point, blocks parent interception, and on each move decides via isTop() or isBottom().
 * The edge checks use canScrollVertically on API 14 and later, and scroll offsets before it.
 */
package com.elnoren.common.widget.overscroll.vertical;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView implements ObservableView {
    /**
     * Null until setScrollChangeListener is called; passing null stops callbacks.
     */
    private ScrollViewListener mScrollChangeListener = null;

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public void setScrollChangeListener(ScrollViewListener scrollChangeListener) {
        this.mScrollChangeListener = scrollChangeListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                //按下的时候设置为true
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                // Starts false, so a mostly horizontal drag keeps the parent from intercepting.
                boolean arg = false;
                float distanceX = moveX - downX;
                float distanceY = moveY - downY;
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    if (distanceY > 0) {
                        arg = isTop();
                    } else {
                        arg = isBottom();
                    }
                }
                //如果arg==true, 不拦截事件，向父类传递， 否则拦截事件，自己处理
                getParent().requestDisallowInterceptTouchEvent(arg ? false : true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Touch point of the latest ACTION_DOWN; each move in the gesture is measured from it.
     */
    private float downX, downY;

    @SuppressLint("NewApi")
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass handling and is skipped while no listener is set.
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public static interface ScrollViewListener {
        void onScrollChanged(VerticalScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean isTop() {
        boolean result = true;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // canScrollVertically(-1) checks whether there is still room to scroll toward the top.
            if (canScrollVertically(-1))
                result = false;
        } else {
            if (getScrollY() > 0)
                result = false;
        }
        return result;
    }

    @Override
    public boolean isBottom() {
        boolean result =  true;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (canScrollVertically(1))
                result =  false;
        } else {
            // Example: scrollY 400 plus height 600 equals range 1000, which is not less, so the
            // view is at its bottom.
            if (getScrollY() + getHeight() < computeVerticalScrollRange())
                result = false;
        }
        return result;
    }
}
