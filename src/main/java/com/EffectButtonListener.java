package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * The effect button: shows or hides the effect list with its opacity bar.
 */
public class EffectButtonListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public EffectButtonListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditorPanels.toggle(activity, activity.effectList);
        activity.opacityBar.setVisibility(activity.effectList.getVisibility());
    }
}
