/*
 * Click handler that dismisses the dialog passed to its constructor when a click arrives, and does
 * nothing else.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

public class SaveNameCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public SaveNameCancelListener(VideoEditActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
