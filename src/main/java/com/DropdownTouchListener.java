/*
 * Toggles the dropdown from touches on its text field. Only a finger lift (ACTION_UP) calls
 * showHideDropdown, so a press alone or a drag that has not ended does nothing.
 */
package com;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * A tap on the dropdown's text field shows or hides the dropdown.
 */
public class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownMenuEndIconDelegate delegate;
    public final AutoCompleteTextView editText;

    public DropdownTouchListener(DropdownMenuEndIconDelegate delegate, AutoCompleteTextView editText) {
        this.delegate = delegate;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            DropdownMenuEndIconDelegate.showHideDropdown(delegate, editText);
        }
        // Returning false leaves the event unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }
}
