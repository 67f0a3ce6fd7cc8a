/*
 * A tap on a row of the sticker list adds that sticker as a full-size StickerView over the photo,
 * records it in the activity's sticker list and makes it the only sticker in edit mode. The
 * listener given to each sticker keeps the activity's selection, list and frame in step with what
 * the sticker reports.
 */
package com;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * A tap in the sticker list puts that sticker over the photo, selected for editing.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditActivity activity;

    public StickerItemClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Final so that the anonymous listener below can capture it and remove it from the list
        // and the frame.
        final StickerView sticker = new StickerView(activity);
        sticker.setBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.stickerIds.get(position)));
        sticker.setOperationListener(new StickerView.Listener() {
            @Override
            public void onStickerSelected(StickerView stickerView) {
                // Turns edit mode off on the sticker selected before, so only one sticker shows
                // handles.
                activity.selectedSticker.setInEdit(false);
                activity.selectedSticker = stickerView;
                stickerView.setInEdit(true);
            }

            @Override
            public void onStickerRemoved() {
                // Removes the captured sticker from both the list and the frame.
                activity.stickerViews.remove(sticker);
                activity.canvasFrame.removeView(sticker);
            }

            @Override
            public void onStickerBroughtToFront(StickerView stickerView) {
                // Removing and then adding moves the sticker to the end of the list, matching the
                // bringToFront call that StickerView makes just before.
                activity.stickerViews.remove(stickerView);
                activity.stickerViews.add(stickerView);
            }
        });
        // MATCH_PARENT gives the sticker the whole frame, so it can centre its picture in onDraw
        // and move it anywhere over the photo.
        activity.canvasFrame.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        activity.stickerViews.add(sticker);
        // Nothing is selected yet when the first sticker is added.
        if (activity.selectedSticker != null) {
            activity.selectedSticker.setInEdit(false);
        }
        activity.selectedSticker = sticker;
        sticker.setInEdit(true);
    }
}
