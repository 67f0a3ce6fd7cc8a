package com;

import android.app.Dialog;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

public class DismissClickListener2 implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * The activity argument is not stored. Only the dialog is used.
     */
    public DismissClickListener2(VideoEditActivity activity, Dialog d) {
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        // Any click on the view dismisses the dialog.
        this.dialog.dismiss();
    }
}
