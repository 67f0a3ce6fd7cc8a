/*
 * Opens the drawing screen for a result after closing the editor's panels and running the handler
 * for a touch outside the stickers.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.DrawActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * The paint button: opens the drawing screen over the photo.
 */
public class PaintButtonListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public PaintButtonListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passing null keeps no panel open.
        EditorPanels.hideExcept(activity, null);
        // Runs the same handler as a touch outside the stickers before the editor is left.
        activity.outsideTouchHandler.onOutsideTouch();
        // The result comes back under pickImageRequest, so the activity's result handling for that
        // request code receives it.
        activity.startActivityForResult(new Intent(activity, DrawActivity.class), activity.pickImageRequest);
    }
}
