/*
 * On a click, calls EditorPanels.hideExcept with null for the panel to keep, runs the activity's
 * outside-touch handling, then builds and shows a new text dialog, so each click gets a fresh
 * dialog.
 */
package com;

import android.view.View;
import android.view.Window;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * The text button: opens the text dialog.
 */
public class TextButtonListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public TextButtonListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditorPanels.hideExcept(activity, null);
        activity.outsideTouchHandler.onOutsideTouch();
        activity.textDialog = activity.new TextEditDialog(activity);
        // The no-title feature is requested before show(), because a window feature can't be
        // requested once the dialog's content has been set.
        activity.textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.textDialog.show();
    }
}
