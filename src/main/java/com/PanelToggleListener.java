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
        final ImageEditActivity editor = activity;

        // Every other panel is hidden first, so at most one of these panels stays visible.
        editor.frameList.setVisibility(View.GONE);
        editor.effectList.setVisibility(View.GONE);
        editor.saturationLayout.setVisibility(View.GONE);
        editor.opacityBar.setVisibility(View.GONE);
        editor.darkLayout.setVisibility(View.GONE);
        editor.stickerListLayout.setVisibility(View.GONE);
        // A second click hides the bright panel again. Only GONE counts as hidden, so an INVISIBLE
        // panel turns GONE.
        editor.brightLayout.setVisibility(editor.brightLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }
}
