/*
 * Applies the color chosen in a color dialog to the preview text of the activity that owns the
 * text-edit dialog, so the preview shows that plain color.
 */
package com;

import android.content.DialogInterface;
import android.text.TextPaint;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

public class ColorSelectionHandler implements DialogSelectionListener {

    public final ImageEditActivity.TextEditDialog owner;

    public ColorSelectionHandler(ImageEditActivity.TextEditDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onSelection(DialogInterface dialog, int newColor, Integer[] allColors) {
        final TextPaint paint = owner.ownerActivity.previewText.getPaint();
        // The mask filter and shader are cleared first because a shader on the paint would draw
        // over the plain text color set on the next line.
        paint.setMaskFilter(null);owner.ownerActivity.previewText.getPaint().setShader(null);
        owner.ownerActivity.previewText.setTextColor(newColor);
        StringBuilder sb = null;
        if (allColors != null) {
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
}
