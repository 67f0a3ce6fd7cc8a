/*
 * Runs as a preview step that adds line boxes with the red text background, passing 0 and false to
 * addLineBoxes in PreviewTextRunnable.
 */
package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Style 0 preview text: red line boxes.
 */
public class TextPostRunnable extends PreviewTextRunnable {
    public TextPostRunnable(VideoEditActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        addLineBoxes(R.drawable.textview_bg_red, 0, false);
    }
}
