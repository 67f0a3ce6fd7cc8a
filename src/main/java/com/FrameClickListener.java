/*
 * Sets or clears the frame overlay of the image editor when an item of the frame list is clicked,
 * loading the chosen frame image from the app assets.
 */
package com;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

import java.io.InputStream;

public class FrameClickListener implements View.OnClickListener {
    public final FrameAdapter owner;
    public final int frameIndex;

    @Override
    public void onClick(View v) {
        // owner.context must be the ImageEditActivity, or this cast throws ClassCastException.
        ImageEditActivity activity = (ImageEditActivity) owner.context;
        // Index 0 removes the frame, any other index loads the frame image from the assets
        if (frameIndex == 0) {
            activity.frameImage.setImageDrawable(null);
        } else {
            try {
                AssetManager assets = activity.getAssets();
                // frameIndex indexes frameNames directly, so an index past the array end throws
                // here and is caught below.
                String frameName = activity.frameNames[frameIndex];
                // For example, index 3 opens image_frame/ followed by frameNames[3];
                // try-with-resources closes the stream once the drawable is decoded.
                try (InputStream frame = assets.open("image_frame/" + frameName)) {
                    activity.frameImage.setImageDrawable(Drawable.createFromStream(frame, null));
                }
            } catch (Exception e) {
                // Any failure, such as a missing asset, is only logged, and the frame already
                // shown stays in place.
                e.printStackTrace();
            }
        }
    }

    public FrameClickListener(FrameAdapter owner, int index) {
        this.owner = owner;
        this.frameIndex = index;
    }
}
