/*
 * Groups the live player's overlay animations: one call fades the title bar, top view and control
 * bar in together, and another fades them out together. Each view gets its own freshly loaded
 * platform fade animation.
 */
package com.elnoren.common.Utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Helpers for the live video screen.
 */
public class XMLiveUtils {
    /**
     * Fades the player's title bar, top view and control bar in and out.
     */
    public static class XmControler {
        /**
         * Shows the three views with a fade-in.
         */
        public static void startInAnimation(Context context, View titleBar, View topView, View controler) {
            for (View view : new View[]{titleBar, topView, controler}) {
                // The view is made visible before the fade starts, so the fade-in has something to
                // draw.
                view.setVisibility(View.VISIBLE);
                // Each view needs its own Animation instance, because one instance tracks a single
                // start time.
                view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            }
        }

        /**
         * Hides the three views with a fade-out. They are GONE at once; the parent keeps drawing
         * an animating child until its fade ends.
         */
        public static void startOutAnimation(Context context, View titleBar, View topView, View controler) {
            for (View view : new View[]{titleBar, topView, controler}) {
                view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
                view.setVisibility(View.GONE);
            }
        }
    }
}
