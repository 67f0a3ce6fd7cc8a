/*
 * Builds the style 7 preview text: one square box holding the whole lyric, sized to 45 percent of
 * the screen width and placed at the frame's corner, zooming in, with rounded corners.
 */
package com;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Style 7 preview text: a rounded red square that zooms in.
 */
public class SlideImageZoomRunnable extends PreviewTextRunnable {
    public SlideImageZoomRunnable(VideoEditActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        // On a screen 1080 pixels wide this gives 486 pixels per side.
        int side = (int) (VideoEditActivity.screenWidth * 0.45);
        int padding = scaled(15);
        TextView box = addPanel(R.drawable.textview_bg_red_sq, 20.0f, side, side, padding, R.anim.zoom_in_text);
        // addPanel returns the box it added, so padding and corner radii can be set after it is in
        // the layout.
        box.setPadding(padding, padding, padding, padding);
        ((GradientDrawable) box.getBackground().getCurrent()).setCornerRadii(new float[]{
                padding, padding, padding, padding, padding, padding, padding, padding});
    }
}
