/*
 * Closes the held dialog when the view is clicked; the activity argument is accepted but not
 * stored.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.DrawActivity;

public class DismissOnClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissOnClickListener(DrawActivity activity, Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
