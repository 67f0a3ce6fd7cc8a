package com;

import android.graphics.ColorMatrix;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Saturation: 100 leaves the photo as it is, 0 makes it grey, 200 doubles the colour.
 */
public class SaturationSeekListener extends ColorMatrixSeekListener {
    public SaturationSeekListener(ImageEditActivity activity) {
        super(activity);
    }

    @Override
    public ColorMatrix matrix(int progress) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(progress / 100f);
        return matrix;
    }
}
