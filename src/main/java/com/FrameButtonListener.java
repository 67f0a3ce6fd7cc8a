/*
 * Opens or closes the frame list on a click through EditorPanels.toggle, which first hides every
 * other tool panel, so at most one panel shows.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * The frame button: shows or hides the frame list.
 */
public class FrameButtonListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public FrameButtonListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditorPanels.toggle(activity, activity.frameList);
    }
}
