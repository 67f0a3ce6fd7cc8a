/*
 * Refreshes the image picker after a selection change. It shows the number of selected images out
 * of 8, such as "(3/8)" for three, and redraws the selected-images list.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.ImageSelectActivity;

public class SelectionCountListener implements ItemCallback<Object> {

    public final ImageSelectActivity activity;

    public SelectionCountListener(ImageSelectActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(View itemView, Object object) {
        this.activity.countText.setText(new StringBuilder("(").append(String.valueOf(this.activity.application.selectedImages.size())).append("/8)").toString());
        this.activity.selectedAdapter.notifyDataSetChanged();
    }
}
