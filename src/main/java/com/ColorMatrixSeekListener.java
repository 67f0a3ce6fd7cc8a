/*
 * Base for the editor's colour seek bars. On each progress change it makes a new ARGB_8888 bitmap
 * and draws SharedState.backgroundBitmap into it through the subclass's matrix. The result becomes
 * activity.originalBitmap and is shown in userImage.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * A seek bar that shows the photo through a colour matrix built from its value, always starting
 * from the base picture.
 */
public abstract class ColorMatrixSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditActivity activity;

    public ColorMatrixSeekListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    public abstract ColorMatrix matrix(int progress);

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Starting from the shared base, not the last result, keeps effects from stacking as the
        // bar moves. backgroundBitmap must be set before the first change.
        Bitmap base = SharedState.backgroundBitmap;
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix(progress)));
        new Canvas(result).drawBitmap(base, 0, 0, paint);
        activity.originalBitmap = result;
        activity.userImage.setImageBitmap(result);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
