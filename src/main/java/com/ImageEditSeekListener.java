package com;

import android.widget.SeekBar;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Applies the seek bar value as a blur amount to the user image while the bar is being moved.
 */
public class ImageEditSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditActivity activity;

    public ImageEditSeekListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress 0 is skipped, so moving the bar back to zero leaves the last blurred image on
        // screen.
        if (i > 0) {
            // The blur always starts from the shared background bitmap, not the previous result,
            // so repeated moves never stack blur.
            this.activity.originalBitmap = ImageEditActivity.createBlurredMask(SharedState.backgroundBitmap, i);
            this.activity.userImage.setImageBitmap(this.activity.originalBitmap);
        }
    }
}
