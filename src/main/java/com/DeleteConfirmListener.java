/*
 * On the delete dialog's Yes, removes the video file from storage and its path from the adapter's
 * list, then refreshes the list. It shows the no-video text once the list is empty and closes the
 * dialog.
 */
package com;

import android.content.DialogInterface;
import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.MyCreation.MyCreationActivity;

import java.io.File;

/**
 * Yes in the delete dialog of My Creations: deletes the file and refreshes the list.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CreationListAdapter adapter;
    public final String filePath;

    public DeleteConfirmListener(CreationListAdapter adapter, String filePath) {
        this.adapter = adapter;
        this.filePath = filePath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new File(filePath).delete();
        // remove(Object) drops only the first entry equal to this path.
        adapter.filePaths.remove(filePath);
        adapter.notifyDataSetChanged();
        if (adapter.filePaths.isEmpty()) {
            MyCreationActivity.noVideoText.setVisibility(View.VISIBLE);
        }
        dialog.dismiss();
    }
}
