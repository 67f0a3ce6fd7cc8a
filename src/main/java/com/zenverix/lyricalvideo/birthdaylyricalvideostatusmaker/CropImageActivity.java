/*
 * Decodes the file at SharedState.imageUri's path, shows it, and on Done cuts the largest centred
 * square from it. The copy is stored in the shared state before the screen finishes.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.BaseActivity;
import com.SharedState;

/**
 * Crops the photo at SharedState.imageUri to its centre square and hands it on as
 * SharedState.backgroundBitmap with RESULT_OK. Back, or a photo that can't be read, gives
 * RESULT_CANCELED.
 */
public class CropImageActivity extends BaseActivity {
    public Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        // The result starts as cancelled, so both the error exit and Back report it. Only Done
        // switches the result to RESULT_OK.
        setResult(RESULT_CANCELED);
        source = SharedState.imageUri == null ? null : BitmapFactory.decodeFile(SharedState.imageUri.getPath());
        // A picture narrower or shorter than 10 px is refused, just like one that can't be
        // decoded.
        if (source == null || source.getWidth() < 10 || source.getHeight() < 10) {
            Toast.makeText(this, "Image currpted or not support.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(source);
        findViewById(R.id.dBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The side is the shorter edge, and the square is offset to the middle of the
                // longer edge. For example, 4000×3000 gives side 3000 at x 500, y 0.
                int side = Math.min(source.getWidth(), source.getHeight());
                Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
                // copy gives a mutable ARGB_8888 bitmap, separate from the cut-out square.
                SharedState.backgroundBitmap = square.copy(Bitmap.Config.ARGB_8888, true);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
