/*
 * Handles the confirm click of a video-name dialog. An empty name is rejected with a field error.
 * Otherwise the click finishes the activities held in static fields, resets the shared image
 * selection and stores the name on the editing activity. A FinalizeVideoTask starts only when
 * saveComplete is already set. Then showProDialog is called and the name dialog is dismissed.
 */
package com;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ArrangeImageActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.PreViewImageActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.SelectLyricsActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.StartActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

public class SaveNameClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final EditText nameField;
    public final VideoEditActivity activity;

    public SaveNameClickListener(VideoEditActivity activity, EditText nameField, Dialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String nameString = nameField.getText().toString();
        // Only the exact empty string is rejected; a name made only of spaces passes.
        if (nameString.equals(""))
        {
            nameField.setError("Enter Name");
        } else
            {
            // Each finish call goes through a static reference. If one reference is null, the
            // exception skips the remaining finish calls, and saving still continues.
            try {
                PreViewImageActivity.instance.finish();
                ArrangeImageActivity.activity.finish();
                SelectLyricsActivity.currentActivity.finish();
                StartActivity.currentActivity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

            SharedState.selectedImages.clear();
            SharedState.imageSelected = false;
            activity.videoName = nameString;
            VideoEditActivity.showPromoOnSave = true;
            if (VideoEditActivity.saveComplete) {
                // Mode 0 and every other mode pass different second arguments to FinalizeVideoTask.
                if (VideoEditActivity.animationMode == 0) {
                    new FinalizeVideoTask(activity, "0.26").execute();
                } else {
                    new FinalizeVideoTask(activity, "9").execute();
                }

            }
            activity.showProDialog();
            dialog.dismiss();
        }
    }
}
