/*
 * Turns the photo a quarter turn clockwise on each tap, using PhotoTransformListener's click
 * handler to apply the turn.
 */
package com;

import android.graphics.Bitmap;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Turns the photo a quarter turn clockwise.
 */
public class RotateButtonListener extends PhotoTransformListener {
    public RotateButtonListener(ImageEditActivity activity) {
        super(activity);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        // Called twice per tap: once for the base bitmap and once for the shown one.
        return ImageEditActivity.rotateBitmap(bitmap, 90f);
    }
}
