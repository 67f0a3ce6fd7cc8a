package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Native banner ad of the video editor.
 */
public class NativeBannerAdListener extends BannerAdRenderer {
    public NativeBannerAdListener(VideoEditActivity activity) {
        super(activity);
    }
}
