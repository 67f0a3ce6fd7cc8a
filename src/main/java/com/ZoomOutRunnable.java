/*
 * Adds the style 6 preview text: one square panel with the whole lyric on a circle background,
 * placed at the frame's corner, which zooms in while it turns.
 */
package com;

import android.widget.TextView;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Style 6 preview text: a circle badge that zooms in while it turns.
 */
public class ZoomOutRunnable extends PreviewTextRunnable {
    public ZoomOutRunnable(VideoEditActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        // On a 1080-pixel-wide screen each side is 594 pixels.
        int side = (int) (VideoEditActivity.screenWidth * 0.55);
        TextView box = addPanel(R.drawable.textview_bg_circle, 22.0f, side, side, scaled(15), R.anim.center_zoom_rotate);
        box.setPadding(scaled(15), scaled(15), scaled(15), scaled(15));
    }
}
