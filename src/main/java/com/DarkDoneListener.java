/*
 * Hides the image editor's darkLayout panel on click. Only visibility changes; any darkening
 * already applied to the photo stays.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Closes the dark (edge fade) panel.
 */
public class DarkDoneListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public DarkDoneListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.darkLayout.setVisibility(View.GONE);
    }
}
