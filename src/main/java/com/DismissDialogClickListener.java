package com;

import android.app.Dialog;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Listens for a click event on a suitable view, and dismisses a Dialog.
 */
public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * The activity argument is not stored; only the dialog is kept for dismissal.
     */
    public DismissDialogClickListener(VideoEditActivity activity, final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
