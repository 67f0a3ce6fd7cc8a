package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * The editor's tool panels.
 */
public class EditorPanels {
    /** Hides every tool panel but the given one (none when null). */
    public static void hideExcept(ImageEditActivity activity, View keep) {
        View[] panels = {activity.frameList, activity.effectList, activity.brightLayout, activity.saturationLayout,
                activity.darkLayout, activity.opacityBar, activity.stickerListLayout};
        for (View panel : panels) {
            if (panel != keep) {
                panel.setVisibility(View.GONE);
            }
        }
    }

    /** Shows the panel, or hides it when it is showing, and hides the others. */
    public static void toggle(ImageEditActivity activity, View panel) {
        hideExcept(activity, panel);
        panel.setVisibility(panel.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }
}
