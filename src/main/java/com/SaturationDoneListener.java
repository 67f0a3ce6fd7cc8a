/*
 * Hides the saturation panel when its done button is tapped.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Closes the saturation panel.
 */
public class SaturationDoneListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public SaturationDoneListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // GONE rather than INVISIBLE, so the panel also gives up its space in the layout.
        activity.saturationLayout.setVisibility(View.GONE);
    }
}
