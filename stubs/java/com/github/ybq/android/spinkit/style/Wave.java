// Stand-in for the SpinKit "Wave" loading indicator: five bars that rise and fall in turn while
// the drawable runs.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class Wave extends Drawable implements Animatable {

    private static final int BARS = 5;
    private static final long PERIOD_MS = 1200;
    private static final long FRAME_MS = 50;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;
    private long mStartTime;
    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
        }
    };

    public Wave() {
        mPaint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!mRunning) {
            mRunning = true;
            mStartTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        mRunning = false;
        unscheduleSelf(mNextFrame);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        float slot = b.width() / (float) BARS;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < BARS; i++) {
            float scale = 0.4f;
            if (mRunning) {
                // Each bar peaks a tenth of the period after the one on its left.
                float phase = ((now - mStartTime) % PERIOD_MS) / (float) PERIOD_MS - i * 0.1f;
                phase -= (float) Math.floor(phase);
                scale = phase < 0.4f ? 0.4f + 0.6f * (float) Math.sin(Math.PI * phase / 0.4f) : 0.4f;
            }
            float h = b.height() * scale;
            float top = b.top + (b.height() - h) / 2f;
            float left = b.left + i * slot + slot * 0.15f;
            canvas.drawRect(left, top, left + slot * 0.7f, top + h, mPaint);
        }
        if (mRunning) {
            scheduleSelf(mNextFrame, now + FRAME_MS);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
