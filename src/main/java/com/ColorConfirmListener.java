/*
 * Applies the colour chosen in a dialog's picker to the activity's two lyric text views, stores it
 * in highlightColor, restarts the editor and then closes the dialog.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

public class ColorConfirmListener implements View.OnClickListener {
    public final VideoEditActivity activity;
    public final Dialog dialog;

    public ColorConfirmListener(VideoEditActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.highlightColor = activity.colorPicker.getColor();
        VideoEditActivity.lyric_txt1.setTextColor(activity.highlightColor);
        VideoEditActivity.lyric_txt2.setTextColor(activity.highlightColor);
        activity.restartEditor();
        // Dismissed last, after the colour is stored and applied.
        dialog.dismiss();
    }
}
