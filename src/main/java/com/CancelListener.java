package com;

import android.content.DialogInterface;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Cancel of the colour picker dialog: the dialog closes itself, nothing changes.
 */
public class CancelListener implements DialogInterface.OnClickListener {
    public final ImageEditActivity.TextEditDialog dialog;

    public CancelListener(ImageEditActivity.TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
