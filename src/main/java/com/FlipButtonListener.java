/*
 * Mirrors the photo left to right: it gives PhotoTransformListener a transform that returns
 * ImageEditActivity.flipHorizontal of the given bitmap.
 */
package com;

import android.graphics.Bitmap;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Mirrors the photo left to right.
 */
public class FlipButtonListener extends PhotoTransformListener {
    public FlipButtonListener(ImageEditActivity activity) {
        super(activity);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        return ImageEditActivity.flipHorizontal(bitmap);
    }
}
