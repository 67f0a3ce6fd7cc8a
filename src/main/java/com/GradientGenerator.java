package com;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Shader;

import java.util.Random;

/**
 * Random gradient colours and tiling for text of the given size.
 */
public class GradientGenerator {
    public Point size;
    public Random random = new Random();

    public GradientGenerator(Context context, Point size) {
        this.size = size;
    }

    /** Two to four random opaque colours. */
    public int[] getColors() {
        int[] colors = new int[2 + random.nextInt(3)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        return colors;
    }

    public Shader.TileMode getTileMode() {
        Shader.TileMode[] modes = {Shader.TileMode.CLAMP, Shader.TileMode.MIRROR, Shader.TileMode.REPEAT};
        return modes[random.nextInt(modes.length)];
    }
}
