/*
 * Adds the style 4 preview panel through the base class's addPanel. It passes the theme 4
 * background, sizes of 0.6 and 0.4 of the screen width (600 and 400 on a 1000 px screen) and the
 * center_zoom animation.
 */
package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Style 4 preview text: a panel zooming in from its centre.
 */
public class CenterZoomRunnable extends PreviewTextRunnable {
    public CenterZoomRunnable(VideoEditActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        addPanel(R.drawable.textview_bg_theme4, 22.0f, (int) (VideoEditActivity.screenWidth * 0.6), (int) (VideoEditActivity.screenWidth * 0.4), scaled(25), R.anim.center_zoom);
    }
}
