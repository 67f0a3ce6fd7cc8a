/*
 * Hides the image editor's frame, effect, brightness, dark, opacity and sticker panels and toggles
 * the saturation panel, so of these panels only saturation can remain open.
 */
package com;

import android.view.View;
import android.view.ViewGroup;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

public class ToolbarToggleClickListener implements View.OnClickListener {


    public final ImageEditActivity activity;

    public ToolbarToggleClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.frameList.setVisibility(View.GONE);
        activity.effectList.setVisibility(View.GONE);
        activity.brightLayout.setVisibility(View.GONE);
        activity.darkLayout.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.GONE);
        activity.stickerListLayout.setVisibility(View.GONE);
        // Only GONE counts as hidden, so a panel that is INVISIBLE becomes GONE on this tap rather
        // than being shown.
        activity.saturationLayout.setVisibility(activity.saturationLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }
}
