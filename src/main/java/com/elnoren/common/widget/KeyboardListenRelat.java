/*
 * Infers the soft keyboard state from its own size changes. It tracks the tallest height seen at
 * the current width, reports SHOW once when the height drops below that, and reports HIDE once
 * when the height returns. A width change resets the tracking without reporting, and each state
 * change goes to the single listener, if one is set.
 */
package com.elnoren.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that tells whether the soft keyboard is showing, judged from its own height:
 * with the window resizing for the keyboard, the layout shrinks when the keyboard opens and gets
 * its full height back when it closes.
 */
public class KeyboardListenRelat extends RelativeLayout {
    /**
     * Two distinct negative codes that are passed to the listener.
     */
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_SHOW = -3;

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }

    private IOnKeyboardStateChangedListener mListener;
    /** The tallest height seen at the current width: the height with no keyboard. */
    private int mFullHeight;
    /**
     * Prevents the same state from being reported twice in a row.
     */
    private boolean mKeyboardShown;

    public KeyboardListenRelat(Context context) {
        super(context);
    }

    public KeyboardListenRelat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // First layout or rotation: start over from this height.
            mFullHeight = h;
            mKeyboardShown = false;
            return;
        }
        // Including oldh keeps the real full height even when the first height seen was already
        // reduced by the keyboard.
        mFullHeight = Math.max(mFullHeight, Math.max(h, oldh));
        // For example, with a full height of 1800, shrinking to 1100 reports SHOW and returning to
        // 1800 reports HIDE; a further shrink to 1000 while SHOW is in effect reports nothing.
        if (h < mFullHeight && !mKeyboardShown) {
            mKeyboardShown = true;
            report(KEYBOARD_STATE_SHOW);
        } else if (h >= mFullHeight && mKeyboardShown) {
            mKeyboardShown = false;
            report(KEYBOARD_STATE_HIDE);
        }
    }

    private void report(int state) {
        if (mListener != null) {
            mListener.onKeyboardStateChanged(state);
        }
    }
}
