/*
 * Hands a click on the image editor's back button to the activity's onBackPressed, so whatever
 * that method does on back also happens for the on-screen button.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * The editor's back button.
 */
public class EditorBackClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public EditorBackClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
