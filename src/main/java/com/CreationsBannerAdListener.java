package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.MyCreation.MyCreationActivity;

/**
 * Native banner ad of My Creations.
 */
public class CreationsBannerAdListener extends BannerAdRenderer {
    public CreationsBannerAdListener(MyCreationActivity activity) {
        super(activity);
    }
}
