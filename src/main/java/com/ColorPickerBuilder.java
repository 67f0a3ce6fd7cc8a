/*
 * Assembles the colour picker dialog. build stacks the picker view in a vertical layout, adds a
 * single-line hex field below it when colorEditEnabled is set, and creates the AlertDialog from
 * dialogBuilder.
 */
package com;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the colour picker dialog: the wheel, with a hex field when colour editing is on.
 */
public class ColorPickerBuilder {
    /**
     * Only slot 0 is read, as the starting colour. A null there leaves the view's own default of
     * white.
     */
    public Integer[] initialColors = new Integer[5];
    public ColorPickerShape colorPickerView;
    public boolean colorEditEnabled;
    public AlertDialog.Builder dialogBuilder;

    public ColorPickerBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerShape(context);
    }

    /**
     * Every call adds the same picker view to a new layout. Android rejects that while the view
     * still has a parent from an earlier build.
     */
    public AlertDialog build() {
        Context context = dialogBuilder.getContext();
        if (initialColors[0] != null) {
            colorPickerView.setColor(initialColors[0]);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(colorPickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (colorEditEnabled) {
            EditText edit = new EditText(context);
            edit.setSingleLine(true);
            // This runs after setColor above, so the field opens showing the starting colour as
            // #AARRGGBB.
            colorPickerView.setColorEdit(edit);
            layout.addView(edit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialogBuilder.setView(layout);
        return dialogBuilder.create();
    }
}
