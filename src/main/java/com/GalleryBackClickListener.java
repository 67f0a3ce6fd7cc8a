/*
 * Forwards back-button clicks to ImageSelectActivity.handleBackClick, passing along the activity
 * given at construction, because that handler is static.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.ImageSelectActivity;

public class GalleryBackClickListener implements View.OnClickListener {

    public final ImageSelectActivity activity;

    public GalleryBackClickListener(ImageSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the held activity to the static click handler.
        ImageSelectActivity.handleBackClick(this.activity);
    }
}
