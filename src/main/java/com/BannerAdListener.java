package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.Share.PlaySaveVideoActivity;

/**
 * Native banner ad of the share screen.
 */
public class BannerAdListener extends BannerAdRenderer {
    public BannerAdListener(PlaySaveVideoActivity activity) {
        super(activity);
    }
}
