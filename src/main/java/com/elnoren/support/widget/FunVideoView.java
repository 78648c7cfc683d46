/*
 * Custom view that follows a MediaPlayer-style lifecycle to show a camera frame. setRealDevice
 * clears any earlier play, reports prepared and buffering start, then posts a delayed read of one
 * frame from CameraSdk. A returned frame is stored, drawn stretched over the view, and reported as
 * buffering end. With no frame, the error listener gets the SDK's offline code. mDevice, mFrame
 * and mPlaying are the shared state; stopPlayback resets all three and cancels the pending read,
 * and captureImage saves the stored frame.
 */
package com.elnoren.support.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.elnoren.support.FunPath;
import com.elnoren.support.models.FunStreamType;
import com.lib.sdk.CameraSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a camera's real-time video. It reports, MediaPlayer style, prepared when a stream opens,
 * buffering start until the first frame arrives, buffering end when it is shown, and an error when
 * the device gives no video.
 */
public class FunVideoView extends View {

    /**
     * Time between reporting buffering start and reading the frame.
     */
    private static final int FIRST_FRAME_DELAY_MS = 300;

    private MediaPlayer.OnPreparedListener mPreparedListener;
    private MediaPlayer.OnErrorListener mErrorListener;
    private MediaPlayer.OnInfoListener mInfoListener;
    private FunStreamType mStreamType = FunStreamType.STREAM_MAIN;
    private String mDevice;
    private Bitmap mFrame;
    private boolean mPlaying;
    private final Rect mDst = new Rect();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks can cancel a pending read.
     */
    private final Runnable mFirstFrame = new Runnable() {
        @Override
        public void run() {
            showFirstFrame();
        }
    };

    public FunVideoView(Context context) {
        super(context);
    }

    public FunVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mPreparedListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        mErrorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        mInfoListener = l;
    }

    /** Takes effect on the next setRealDevice. */
    public void setStreamType(FunStreamType streamType) {
        mStreamType = streamType;
    }

    public FunStreamType getStreamType() {
        return mStreamType;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Starts real-time play of the device with this serial number (or address). */
    public void setRealDevice(String devSnOrIp) {
        // stopPlayback also nulls mDevice, so it must run before the new device is stored.
        stopPlayback();
        mDevice = devSnOrIp;
        startPlay();
    }

    /** Plays the last device again if play was interrupted without stopPlayback. */
    public void resume() {
        // Runs again after a failed read, because mPlaying stays false then. The pending read is
        // removed first, so two reads are never queued.
        if (mDevice != null && !mPlaying) {
            mHandler.removeCallbacks(mFirstFrame);
            startPlay();
        }
    }

    public void stopPlayback() {
        mHandler.removeCallbacks(mFirstFrame);
        mDevice = null;
        mPlaying = false;
        mFrame = null;
        invalidate();
    }

    /** No recording is started by the app, so there is nothing to finish. */
    public void stopRecordVideo() {
    }

    /**
     * Writes the current frame as a JPEG file into the given folder (the capture folder when
     * null) and returns its path, or null when nothing is playing or the file can't be written.
     */
    public String captureImage(String dir) {
        // Only a frame shown while playing can be saved.
        if (!mPlaying || mFrame == null) {
            return null;
        }
        File folder = new File(dir != null ? dir : FunPath.PATH_CAPTURE_TEMP);
        folder.mkdirs();
        // Named after the current time in milliseconds, as capture_<millis>.jpg, so captures taken
        // at different moments get different names.
        File file = new File(folder, "capture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. If mkdirs could not create the folder, opening the stream throws
            // an IOException and the method returns null.
            mFrame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    private void startPlay() {
        // Listeners here and below receive null as their MediaPlayer argument, so they must not
        // use it.
        if (mPreparedListener != null) {
            mPreparedListener.onPrepared(null);
        }
        if (mInfoListener != null) {
            mInfoListener.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        }
        // showFirstFrame runs on the main looper after the delay, unless stopPlayback or resume
        // removes it first.
        mHandler.postDelayed(mFirstFrame, FIRST_FRAME_DELAY_MS);
    }

    private void showFirstFrame() {
        // The flag is true for the main stream and false for the secondary one.
        Bitmap frame = CameraSdk.readFrame(mDevice, mStreamType == FunStreamType.STREAM_MAIN);
        if (frame == null) {
            if (mErrorListener != null) {
                // Reports MEDIA_ERROR_UNKNOWN with the SDK's offline code as the extra; the return
                // value of onError is ignored.
                mErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, CameraSdk.ERR_DEV_OFFLINE);
            }
            return;
        }
        mFrame = frame;
        mPlaying = true;
        invalidate();
        // Buffering ends only once a frame is stored and a redraw is requested.
        if (mInfoListener != null) {
            mInfoListener.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The view stays black until a frame arrives, and turns black again after stopPlayback
        // clears it.
        if (mFrame == null) {
            canvas.drawColor(Color.BLACK);
            return;
        }
        // The frame is scaled to the view's full size without keeping its aspect ratio. The null
        // source rectangle means the whole bitmap is used.
        mDst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(mFrame, null, mDst, null);
    }
}
