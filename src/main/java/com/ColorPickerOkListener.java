/*
 * When the dialog's OK is clicked, hands the picker's selected colour and its five-slot colour
 * array to the DialogSelectionListener.
 */
package com;

import android.content.DialogInterface;

/**
 * OK of the colour picker dialog: hands the chosen colour on.
 */
public class ColorPickerOkListener implements DialogInterface.OnClickListener {
    public final ColorPickerBuilder builder;
    public final DialogSelectionListener listener;

    public ColorPickerOkListener(ColorPickerBuilder builder, DialogSelectionListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getAllColors puts the selected colour in slot 0 and null in the other four.
        listener.onSelection(dialog, builder.colorPickerView.getSelectedColor(), builder.colorPickerView.getAllColors());
    }
}
