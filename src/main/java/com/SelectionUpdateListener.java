/*
 * On each item click, shows the selected image count out of 8, such as "(3/8)" for three picks,
 * and redraws the image grid. The clicked view and the item are not used.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.ImageSelectActivity;

/**
 * Updates the selected-count label and refreshes the grid.
 */

public class SelectionUpdateListener implements ItemCallback<Object> {
    public final ImageSelectActivity activity;

    public SelectionUpdateListener(ImageSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object ignored) {
        activity.countText.setText(StringHelper.newBuilder("(").append(String.valueOf(activity.application.selectedImages.size())).append("/8)").toString());
        activity.imageAdapter.notifyDataSetChanged();
    }

}
