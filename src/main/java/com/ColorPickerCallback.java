package com;

import android.content.DialogInterface;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * Applies the colour picked in the text dialog as the preview text's background.
 */
public class ColorPickerCallback implements DialogSelectionListener {
    public final ImageEditActivity.TextEditDialog owner;

    public ColorPickerCallback(ImageEditActivity.TextEditDialog textEditDialog) {
        this.owner = textEditDialog;
    }

    @Override
    public void onSelection(DialogInterface dialogInterface, int i, Integer[] numArr) {
        // The mask filter and shader are cleared first so earlier paint effects don't stay on the
        // text under the new background.
        this.owner.ownerActivity.previewText.getPaint().setMaskFilter(null);
        this.owner.ownerActivity.previewText.getPaint().setShader(null);
        this.owner.ownerActivity.previewText.setBackgroundColor(i);
        // A null selection list still keeps the background colour set just above.
        if (numArr == null) {
            return;
        }
        StringBuilder sb = null;
        for (Integer num : numArr) {
            if (num != null) {
                if (sb == null) {
                    sb = new StringBuilder("Color List:");
                }
                sb.append(StringHelper.newBuilder("\r\n#").append(Integer.toHexString(num.intValue()).toUpperCase()).toString());
            }
        }

    }
}
