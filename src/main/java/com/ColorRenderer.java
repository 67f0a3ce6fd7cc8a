package com;

import android.graphics.Canvas;

/**
 * Draws the swatches of the colour picker: density rings around the centre.
 */
public interface ColorRenderer {
    void draw(Canvas canvas, float centerX, float centerY, float radius, int density);
}
