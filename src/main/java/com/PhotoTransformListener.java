package com;

import android.graphics.Bitmap;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * A toolbar button that turns or mirrors the photo: the base picture and the shown one alike.
 */
public abstract class PhotoTransformListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public PhotoTransformListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    public abstract Bitmap transform(Bitmap bitmap);

    @Override
    public void onClick(View view) {
        SharedState.backgroundBitmap = transform(SharedState.backgroundBitmap);
        activity.originalBitmap = transform(activity.originalBitmap);
        activity.userImage.setImageBitmap(activity.originalBitmap);
    }
}
