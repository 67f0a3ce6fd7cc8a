package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.MyCreation.MyCreationActivity;

/**
 * Native banner ad of My Creations.
 */
public class NativeAdListener2 extends BannerAdRenderer {
    public NativeAdListener2(MyCreationActivity activity) {
        super(activity);
    }
}
