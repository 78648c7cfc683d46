/*
 * A GridView that, during a drag, lets its parent take over touch events only once the grid has
 * reached the edge it is being pulled past. ACTION_DOWN stores the start point and blocks parent
 * interception, and each ACTION_MOVE measures from that point and consults isTop() or isBottom().
 */
package com.elnoren.common.widget.overscroll.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class VerticalGridView extends GridView implements ObservableView {

    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // 按下的时候设置为true
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();

                float distanceX = moveX - downX;
                float distanceY = moveY - downY;
                // Starts true, so a mostly horizontal drag leaves the parent free to intercept.
                boolean arg = true;
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    // Example: down at y=100 and move to y=160 gives distanceY=60, a downward
                    // pull, so the grid must be at its top to release the gesture.
                    if (distanceY > 0) {
                        arg = isTop();
                    } else {
                        arg = isBottom();
                    }
                }
                // 如果arg==true, 不拦截事件，向父类传递， 否则拦截事件，自己处理
                getParent().requestDisallowInterceptTouchEvent(arg ? false : true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private float downX, downY;

    @Override
    public boolean isTop() {
        boolean result =  false;
        // An empty grid counts as not at the top.
        if ( getChildCount()>0)
            if ( getFirstVisiblePosition() == 0
                    && getChildAt(0).getTop() >= getListPaddingTop()){
                result =  true;
            }
        return result;

    }

    @Override
    public boolean isBottom() {
        boolean result = false;
        int childCount = getChildCount();
        if ( childCount   >0) {
            int itemsCount = getCount();
            int firstPosition = getFirstVisiblePosition();
            // One past the last visible position; e.g. 20 items, first visible 15 and 5 children
            // gives 20, so the last item is on screen.
            int lastPosition = firstPosition + childCount;
            int lastBottom = getChildAt(childCount - 1).getBottom();
            if ( lastPosition >= itemsCount
                    && lastBottom <= getHeight() - getListPaddingBottom()){
                result = true;
            }
        }
        return result;
    }
}
