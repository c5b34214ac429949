package com.cmcm.gl.engine.c3dengine.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the GL engine's coordinate converter: a screen point (origin top left, y down) to
 * GL coordinates (origin at the screen's centre, y up), from the display size.
 */
public class CoordinateConverter {
    public static float[] convertCoordinatesSG(float x, float y) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new float[]{x - metrics.widthPixels / 2f, metrics.heightPixels / 2f - y};
    }
}
