/*
 * Refreshes the gallery's image list on every item click; the clicked view and object are ignored,
 * and only the adapter redraw happens.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.ImageSelectActivity;

public class AlbumClickListener implements ItemCallback<Object> {
    public final ImageSelectActivity activity;

    public AlbumClickListener(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object object) {
        activity.imageAdapter.notifyDataSetChanged();
    }
}
