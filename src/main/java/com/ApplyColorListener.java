/*
 * Applies the colour picked in the drawing screen's dialog. The picker's colour is stored on the
 * activity and set on the brush paint, and then the dialog closes.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.DrawActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.sticker.DrawingView;

/**
 * OK of the drawing screen's colour dialog: the brush takes the picked colour.
 */
public class ApplyColorListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final Dialog dialog;

    public ApplyColorListener(DrawActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.selectedColor = activity.colorPicker.getColor();
        // drawPaint is a static field, so the new colour is seen wherever that paint is used.
        DrawingView.drawPaint.setColor(activity.selectedColor);
        dialog.dismiss();
    }
}
