/*
 * As the seek bar moves, rebuilds the activity's image from the shared background bitmap with
 * createBlurredMask at that progress. The result is stored as the activity's original bitmap and
 * shown in its user image.
 */
package com;

import android.widget.SeekBar;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

public class ImageEditSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditActivity activity;

    public ImageEditSeekListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // At progress 0 nothing is rebuilt and the last image stays; touch start and stop do
        // nothing.
        if (progress > 0) {
            this.activity.originalBitmap = ImageEditActivity.createBlurredMask(SharedState.backgroundBitmap, progress);
            this.activity.userImage.setImageBitmap(this.activity.originalBitmap);
        }
    }
}
