package com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Hides every other editing panel and toggles the saturation panel, so at most one of these panels
 * is visible after a click.
 */
public class ToolbarToggleClickListener implements View.OnClickListener {


    public final ImageEditActivity activity;

    public ToolbarToggleClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.frameList.setVisibility(View.GONE);
        activity.effectList.setVisibility(View.GONE);
        activity.brightLayout.setVisibility(View.GONE);
        activity.darkLayout.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.GONE);
        activity.stickerListLayout.setVisibility(View.GONE);
        LinearLayout linearLayout = this.activity.saturationLayout;
        // Only GONE counts as hidden; an INVISIBLE panel is set to GONE rather than shown.
        linearLayout.setVisibility(linearLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }
}
