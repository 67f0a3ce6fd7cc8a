/*
 * Derives three shades of a single shadow color at falling alpha and prepares the paints used for
 * shadow edges and corners.
 */
package com;

import androidx.core.graphics.ColorUtils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Holds the paints and shadow colors used to render a shadow.
 */
public class ShadowRenderer {

    public static final int[] THREE_STOP_COLORS = new int[3];
    public static final float[] THREE_STOP_POSITIONS = {0f, .5f, 1f};

    public static final int[] FOUR_STOP_COLORS = new int[4];
    /**
     * Position arrays pair with the color arrays of the same length. The four-stop form repeats 0
     * so the first two colors meet at the start.
     */
    public static final float[] FOUR_STOP_POSITIONS = {0f, 0f, .5f, 1f};

    // Shadow color with the start, end and middle alpha applied.
    public int startAlpha;
    public int endAlpha;
    public int middleAlpha;

    public final Paint edgePaint;
    public final Paint cornerPaint;

    public final Path cornerPath = new Path();

    public ShadowRenderer() {
        // Runs before the paints are made, so startAlpha is already set when edgePaint takes its
        // color.
        setShadowColor(Color.BLACK);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        edgePaint = new Paint();
        edgePaint.setColor(startAlpha);
        // Copies cornerPaint, so shadowPaint inherits the dither flag and fill style.
        shadowPaint = new Paint(cornerPaint);
    }

    public final Paint shadowPaint;

    public void setShadowColor(int shadowColor) {
        // Alpha 68 of 255 is about 27% opacity, 20 is about 8%, and 0 is fully transparent. For
        // black, startAlpha becomes 0x44000000.
        startAlpha = ColorUtils.setAlphaComponent(shadowColor, 68);
        middleAlpha = ColorUtils.setAlphaComponent(shadowColor, 20);
        endAlpha = ColorUtils.setAlphaComponent(shadowColor, 0);
    }

}
