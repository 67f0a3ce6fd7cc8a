/*
 * Moves on from the image picker once enough images are chosen. Fewer than eight always shows a
 * toast. When the picker was opened for a result, eight or more returns RESULT_OK; otherwise
 * exactly eight opens the preview screen and more than eight shows a second toast.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.PreViewImageActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.ImageSelectActivity;

public class NextClickListener implements View.OnClickListener {
    public final ImageSelectActivity activity;

    @Override
    public void onClick(View view) {
        // For example, 7 selected images stop here, while 9 pass and are handled below.
        if (activity.application.selectedImages.size() < 8) {
            Toast.makeText(activity, "Please Select 8 Image", Toast.LENGTH_LONG).show();
            return;
        }

        if (!activity.isForResult) {
            if (activity.application.selectedImages.size() == 8) {
                activity.startActivity(new Intent(activity.getApplicationContext(), PreViewImageActivity.class));
                activity.finish();
                // Called after finish() so the slide animations replace the default transition.
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } else {
                Toast.makeText(activity.getApplicationContext(), "Add 8 pics", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }


    public NextClickListener(ImageSelectActivity imagesSelectActivity) {
        this.activity = imagesSelectActivity;
    }
}
