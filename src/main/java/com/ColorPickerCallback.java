/*
 * Applies a colour picked in a dialog as the background of the owning activity's preview text,
 * after stripping the text paint's mask filter and shader.
 */
package com;

import android.content.DialogInterface;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

public class ColorPickerCallback implements DialogSelectionListener {
    public final ImageEditActivity.TextEditDialog owner;

    public ColorPickerCallback(ImageEditActivity.TextEditDialog textEditDialog) {
        this.owner = textEditDialog;
    }

    @Override
    public void onSelection(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Both are cleared before the background is set, so no earlier paint effect stays on the
        // preview.
        this.owner.ownerActivity.previewText.getPaint().setMaskFilter(null);
        this.owner.ownerActivity.previewText.getPaint().setShader(null);
        this.owner.ownerActivity.previewText.setBackgroundColor(selectedColor);
        // With a null colour array, only the background change above takes effect.
        if (allColors == null) {
            return;
        }
        StringBuilder sb = null;
        for (Integer color : allColors) {
            if (color != null) {
                if (sb == null) {
                    sb = new StringBuilder("Color List:");
                }
                sb.append(StringHelper.newBuilder("\r\n#").append(Integer.toHexString(color).toUpperCase()).toString());
            }
        }

    }
}
