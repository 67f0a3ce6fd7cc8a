/*
 * Click handler on ImageEditActivity that toggles the sticker panel. Each click first notifies
 * outsideTouchHandler and hides effectList, brightLayout, saturationLayout, darkLayout, opacityBar
 * and frameList. If stickerListLayout was GONE, it is shown and the sticker list gets a new id
 * list, adapter and item click listener. Otherwise the panel is hidden and the method returns at
 * once.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

import java.util.ArrayList;

public class ShowStickersClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ShowStickersClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The other panels are hidden before the toggle, so they end up hidden whether the sticker
        // panel opens or closes.
        this.activity.outsideTouchHandler.onOutsideTouch();
        this.activity.effectList.setVisibility(View.GONE);
        this.activity.brightLayout.setVisibility(View.GONE);
        this.activity.saturationLayout.setVisibility(View.GONE);
        this.activity.darkLayout.setVisibility(View.GONE);
        this.activity.opacityBar.setVisibility(View.GONE);
        this.activity.frameList.setVisibility(View.GONE);
        // Toggle visibility of the sticker list
        if (this.activity.stickerListLayout.getVisibility() == View.GONE) {
            this.activity.stickerListLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.stickerListLayout.setVisibility(View.GONE);
            // This early return skips the rebuild when the panel is being closed.
            return;
        }
        // Initiate the sticker list
        this.activity.stickerIds = new ArrayList<>();
        // Twenty-one ids, s_1 through s_21, added in this order, which is the order the adapter
        // receives. A new sticker needs a line here.
        this.activity.stickerIds.add(R.drawable.s_1);
        this.activity.stickerIds.add(R.drawable.s_2);
        this.activity.stickerIds.add(R.drawable.s_3);
        this.activity.stickerIds.add(R.drawable.s_4);
        this.activity.stickerIds.add(R.drawable.s_5);
        this.activity.stickerIds.add(R.drawable.s_6);
        this.activity.stickerIds.add(R.drawable.s_7);
        this.activity.stickerIds.add(R.drawable.s_8);
        this.activity.stickerIds.add(R.drawable.s_9);
        this.activity.stickerIds.add(R.drawable.s_10);
        this.activity.stickerIds.add(R.drawable.s_11);
        this.activity.stickerIds.add(R.drawable.s_12);
        this.activity.stickerIds.add(R.drawable.s_13);
        this.activity.stickerIds.add(R.drawable.s_14);
        this.activity.stickerIds.add(R.drawable.s_15);
        this.activity.stickerIds.add(R.drawable.s_16);
        this.activity.stickerIds.add(R.drawable.s_17);
        this.activity.stickerIds.add(R.drawable.s_18);
        this.activity.stickerIds.add(R.drawable.s_19);
        this.activity.stickerIds.add(R.drawable.s_20);
        this.activity.stickerIds.add(R.drawable.s_21);
        // Every opening replaces stickerIds, stickerAdapter and the item click listener with new
        // objects stored on the activity.
        this.activity.stickerAdapter = new StickerAdapter(this.activity, this.activity.stickerIds);
        this.activity.stickerList.setAdapter(this.activity.stickerAdapter);
        this.activity.stickerList.setOnItemClickListener(new StickerItemClickListener(this.activity));
    }
}
