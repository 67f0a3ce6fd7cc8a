/*
 * Applies the opacity bar's progress straight to the effect overlay image while the bar moves; the
 * start and stop of a touch do nothing.
 */
package com;

import android.widget.SeekBar;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * The effect's opacity bar.
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditActivity activity;

    public OpacitySeekListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is used as it is as the image alpha, which ImageView reads on a 0 to 255
        // scale, so 0 hides the effect.
        activity.effectImage.setImageAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
