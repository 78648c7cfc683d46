/*
 * Posts every toast to a main-looper handler, so callers on any thread can show text. The toast
 * appears on a later pass of the main loop, not during the call.
 */
package com.elnoren.common.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts, shown on the main thread whatever thread asks.
 */
public class ToastUtil {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ToastUtil(Context context) {
        mContext = context;
    }

    /**
     * Even a call from the main thread is deferred, because post always queues the work.
     */
    public void showText(final String text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
