/*
 * Renders saveLayout at its current size into a bitmap and stores it in the static
 * SharedState.foregroundBitmap for the calling screen. The editor then finishes with RESULT_OK.
 */
package com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * The editor's Done: hands the save area, as one picture, back as SharedState.foregroundBitmap.
 */
public class DoneClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public DoneClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This runs before the layout is drawn, so whatever it changes on screen is already in the
        // captured picture.
        activity.outsideTouchHandler.onOutsideTouch();
        Bitmap bitmap = Bitmap.createBitmap(activity.saveLayout.getWidth(), activity.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
        activity.saveLayout.draw(new Canvas(bitmap));
        SharedState.foregroundBitmap = bitmap;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
