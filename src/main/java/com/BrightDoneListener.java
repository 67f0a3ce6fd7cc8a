/*
 * Hides the image editor's brightness panel on click. Only the panel's visibility changes; the
 * brightness already applied to the photo stays.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Closes the brightness panel.
 */
public class BrightDoneListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public BrightDoneListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.brightLayout.setVisibility(View.GONE);
    }
}
