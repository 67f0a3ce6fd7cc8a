package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Style 5 preview text: sky line boxes zooming in one after another.
 */
public class SkyTextRunnable extends PreviewTextRunnable {
    public SkyTextRunnable(VideoEditActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        addLineBoxes(R.drawable.textview_bg_sky, 300, true);
    }
}
