package com;

import android.graphics.ColorMatrix;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Brightness: 200 leaves the photo as it is; each step above or below adds or takes one from
 * every colour channel.
 */
public class BrightSeekListener extends ColorMatrixSeekListener {
    public BrightSeekListener(ImageEditActivity activity) {
        super(activity);
    }

    @Override
    public ColorMatrix matrix(int progress) {
        float offset = progress - 200;
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0});
    }
}
