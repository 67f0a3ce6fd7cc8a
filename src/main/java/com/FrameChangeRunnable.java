package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Style 1 preview text: yellow line boxes shown one after another.
 */
public class FrameChangeRunnable extends PreviewTextRunnable {
    public FrameChangeRunnable(VideoEditActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        addLineBoxes(R.drawable.textview_bg_yellow, 200, false);
    }
}
