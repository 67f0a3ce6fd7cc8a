/*
 * Keeps the owning image-edit activity's sticker list and canvas in step with one sticker view's
 * selection and removal events.
 */
package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

public class EditorViewListener implements StickerView.Listener {

    public final ImageEditActivity.TextEditDialog owner;
    public final StickerView editView;

    public EditorViewListener(ImageEditActivity.TextEditDialog owner, StickerView editView) {
        this.owner = owner;
        this.editView = editView;
    }

    @Override
    public void onStickerSelected(StickerView stickerView) {
        // Only one sticker is in edit mode at a time, so the previous selection is switched off
        // before the new one is stored. selectedSticker must already be non-null here.
        owner.ownerActivity.selectedSticker.setInEdit(false);
        owner.ownerActivity.selectedSticker = stickerView;
        stickerView.setInEdit(true);
    }

    @Override
    public void onStickerRemoved() {
        // Removal uses the editView captured at construction, not an argument, and drops it from
        // both the list and the canvas.
        owner.ownerActivity.stickerViews.remove(editView);
        owner.ownerActivity.canvasFrame.removeView(editView);
    }

    @Override
    public void onStickerBroughtToFront(StickerView stickerView) {
        int index = owner.ownerActivity.stickerViews.indexOf(stickerView);
        if (index != owner.ownerActivity.stickerViews.size() - 1){
            owner.ownerActivity.stickerViews.add(owner.ownerActivity.stickerViews.size(),
                    owner.ownerActivity.stickerViews.remove(index));
        }
    }
}
