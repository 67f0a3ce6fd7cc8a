package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.PreViewImageActivity;

/**
 * Stand-in for the preview screen's unknown ad load listener: it is never called.
 */
public class AdLoadListener {
    public AdLoadListener(PreViewImageActivity activity) {
    }
}
