/*
 * Produces random opaque colours from one shared Random, with every channel drawn from 0 to 199.
 */
package com.elnoren.common.Utils;

import android.graphics.Color;

import java.util.Random;

/**
 * Colours for the letter badges that stand in for a missing logo.
 */
public class ColorUtils {
    private static final Random RANDOM = new Random();

    /**
     * An opaque random colour. Each channel stays below 200, so a light letter on the badge stays
     * readable.
     */
    public static int randomColor() {
        // Because nextInt(200) returns 0 to 199, the brightest possible colour is rgb(199, 199,
        // 199).
        return Color.rgb(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200));
    }
}
