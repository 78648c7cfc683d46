/*
 * Zoomable photo view in which one matrix holds all zoom and pan and is applied to the canvas in
 * onDraw. A scale detector and a gesture detector both see every touch: pinches and double taps go
 * through onScale, and drags go through onDrag. Both end in checkBounds, which maps the fitted
 * photo through the matrix and shifts it back into place. update must be given the image size
 * after loading; until then, the bounds treat the whole view as the photo.
 */
package com.elnoren.common.widget.photodraweeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A SimpleDraweeView whose photo can be pinched between MIN_SCALE and MAX_SCALE, dragged while
 * zoomed, and double-tapped between MIN_SCALE and MID_SCALE. The photo is fitted into the view
 * and never dragged away from its edges.
 */
public class PhotoDraweeView extends SimpleDraweeView implements OnScaleDragGestureListener {
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    /**
     * A post-transform applied on top of FIT_CENTER; the identity matrix means unzoomed.
     */
    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    /**
     * A scratch array for reading matrix values without allocating on each gesture.
     */
    private final float[] mValues = new float[9];
    private int mImageWidth;
    private int mImageHeight;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnViewTapListener mViewTapListener;

    /** Double tap zooms in to MID_SCALE at the tap, or back out to MIN_SCALE. */
    private final GestureDetector.SimpleOnGestureListener mGestures = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Drags are ignored while a pinch is running. Scroll distances are computed as last
            // minus current, hence the negation.
            if (!mScaleDetector.isInProgress()) onDrag(-distanceX, -distanceY);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // For example, at scale 1.0 it zooms to 1.75 with a factor of 1.75, and at 2.5 it
            // returns to 1.0 with a factor of 0.4.
            float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
            onScale(target / getScale(), e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Fires only when no second tap followed the first.
            if (mViewTapListener != null) mViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
            return true;
        }
    };

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        mGestureDetector = new GestureDetector(context, mGestures);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                PhotoDraweeView.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                PhotoDraweeView.this.onScaleEnd();
            }
        });
    }

    /**
     * Takes the loaded image's size and shows it unzoomed.
     */
    public void update(int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
        // Resetting the matrix drops any zoom or pan left from the previous image.
        mImageHeight = imageHeight;
        mMatrix.reset();
        invalidate();
    }

    /**
     * A null listener keeps the double-tap zoom; otherwise the listener takes over double (and
     * confirmed single) taps. With a host activity, a single tap on the view closes it.
     */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener, final Activity host) {
        // The detector holds one double-tap listener; passing null restores the built-in one.
        mGestureDetector.setOnDoubleTapListener(listener != null ? listener : mGestures);
        // Without a host, single taps do nothing.
        mViewTapListener = host == null ? null : new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                host.finish();
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see each event, and returning true keeps the whole gesture in this view.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        // The zoom is applied around the normal drawing and undone afterwards by restoreToCount.
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale() * scaleFactor;
        // Only the upper bound is clamped: at 2.5, a factor of 1.4 would give 3.5, so the factor
        // becomes 3.0 / 2.5 = 1.2. A scale below MIN_SCALE lasts until onScaleEnd.
        if (scale > MAX_SCALE) scaleFactor = MAX_SCALE / getScale();
        mMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        checkBounds();
    }

    @Override
    public void onDrag(float dx, float dy) {
        mMatrix.postTranslate(dx, dy);
        checkBounds();
        // While zoomed, a pager around the view must not take the drag.
        ViewParent parent = getParent();
        // Once the scale is back at 1, the parent may intercept drags again.
        if (parent != null) parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // No fling animation: the photo stays where the drag left it.
    }

    @Override
    public void onScaleEnd() {
        // A pinch that ends below 1 snaps back to the unzoomed view.
        if (getScale() < MIN_SCALE) {
            mMatrix.reset();
            invalidate();
        }
    }

    private float getScale() {
        mMatrix.getValues(mValues);
        // Takes the length of the matrix's first column, which equals the scale factor when the
        // matrix holds only scale and translation.
        return (float) Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X] + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
    }

    /**
     * Keeps the zoomed photo covering the view where it is larger than the view, and centred
     * where it is smaller.
     */
    private void checkBounds() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        mRect.set(0, 0, viewWidth, viewHeight);
        // Without an image size, the whole view is treated as the photo.
        if (mImageWidth > 0 && mImageHeight > 0) {
            // The fitted (FIT_CENTER) photo inside the view.
            float fit = Math.min(viewWidth / (float) mImageWidth, viewHeight / (float) mImageHeight);
            float w = mImageWidth * fit;
            float h = mImageHeight * fit;
            mRect.set((viewWidth - w) / 2, (viewHeight - h) / 2, (viewWidth + w) / 2, (viewHeight + h) / 2);
        }
        // After mapping, the rectangle shows where the zoomed photo currently lies in the view.
        mMatrix.mapRect(mRect);
        // Applies one correcting translation per axis, after the zoom and pan.
        mMatrix.postTranslate(offset(mRect.left, mRect.right, viewWidth), offset(mRect.top, mRect.bottom, viewHeight));
        invalidate();
    }

    private static float offset(float start, float end, int size) {
        // When the photo is no larger than the view on this axis, it is shifted to the centre. For
        // example, with a size of 1000 and a span of 200 to 700, the shift is (1000 − 500) / 2 −
        // 200 = 50.
        if (end - start <= size) return (size - (end - start)) / 2 - start;
        // When it is larger, a gap at the start is closed by moving the start to 0.
        if (start > 0) return -start;
        // Otherwise, a gap at the end is closed by moving the end to the view's size.
        if (end < size) return size - end;
        return 0;
    }
}
