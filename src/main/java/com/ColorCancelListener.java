/*
 * Closes the dialog given at construction when its view is clicked; the activity argument is
 * accepted but not kept.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

public class ColorCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public ColorCancelListener(VideoEditActivity videoEditActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
