/*
 * Click handler that hides the activity's other editing panels and toggles brightLayout. Each
 * click closes the frame, effect, saturation, opacity, dark and sticker panels, then shows
 * brightLayout if it was gone and hides it otherwise.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

public class PanelToggleListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public PanelToggleListener(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.frameList.setVisibility(View.GONE);
        activity.effectList.setVisibility(View.GONE);
        activity.saturationLayout.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.GONE);
        activity.darkLayout.setVisibility(View.GONE);
        activity.stickerListLayout.setVisibility(View.GONE);
        activity.brightLayout.setVisibility(activity.brightLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }
}
