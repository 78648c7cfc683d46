/*
 * Reports whether a scrolling view rests at its top or bottom.
 */
package com.elnoren.common.widget.overscroll.vertical;

public interface ObservableView {
    public boolean isTop();
    public boolean isBottom();
}
