package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Holds the texture asset names that the video editor lists.
 */
public class TextureAssetsLoader {
    public final VideoEditActivity activity;
    public final String[] names;

    public TextureAssetsLoader(VideoEditActivity activity, String[] names) {
        this.activity = activity;
        this.names = names;
    }
}
