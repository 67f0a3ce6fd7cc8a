package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * A tap on the photo takes the current sticker out of edit mode.
 */
public class UserImageListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public UserImageListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.outsideTouchHandler.onOutsideTouch();
    }
}
