/*
 * Mirrors the photo top to bottom: it gives PhotoTransformListener a transform that returns
 * ImageEditActivity.flipVertical of the given bitmap.
 */
package com;

import android.graphics.Bitmap;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Mirrors the photo top to bottom.
 */
public class FlipUdButtonListener extends PhotoTransformListener {
    public FlipUdButtonListener(ImageEditActivity activity) {
        super(activity);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        return ImageEditActivity.flipVertical(bitmap);
    }
}
