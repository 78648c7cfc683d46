/*
 * Sets an activity's requested orientation, either by toggling between landscape and portrait or
 * by forcing portrait.
 */
package com.elnoren.common.Utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Screen orientation switches. Only SCREEN_ORIENTATION_LANDSCAPE and _PORTRAIT are used, the
 * values LiveActivity compares getRequestedOrientation() with.
 */
public class ScreenUtils {
    /**
     * Landscape becomes portrait; anything else becomes landscape.
     */
    public static void ScreenLandPort(Activity activity) {
        // An unspecified or sensor-based request does not count as landscape, so the first toggle
        // from it switches to landscape.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Requests portrait unconditionally; calling it while already in portrait changes nothing.
     */
    public static void ScreenPort(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
