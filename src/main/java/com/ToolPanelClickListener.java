/*
 * Click handler that hides the effect, brightness, saturation, frame, sticker and opacity controls
 * and toggles the dark layout, so at most that one panel stays open.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

public class ToolPanelClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ToolPanelClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.effectList.setVisibility(View.GONE);
        activity.brightLayout.setVisibility(View.GONE);
        activity.saturationLayout.setVisibility(View.GONE);
        activity.frameList.setVisibility(View.GONE);
        activity.stickerListLayout.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.GONE);
        // Only GONE becomes VISIBLE; VISIBLE and INVISIBLE both become GONE.
        activity.darkLayout.setVisibility(activity.darkLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }
}
