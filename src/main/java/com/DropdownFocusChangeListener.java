/*
 * Keeps the end icon of a dropdown field in step with focus. Gaining focus activates the icon.
 * Losing it deactivates the icon, closes the dropdown through updateDropdownState with false, and
 * resets dropdownPopupDirty to false.
 */
package com;

import android.view.View;

/**
 * The end icon follows the field's focus; losing focus closes the dropdown.
 */
public class DropdownFocusChangeListener implements View.OnFocusChangeListener {
    public final DropdownMenuEndIconDelegate delegate;

    public DropdownFocusChangeListener(DropdownMenuEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        delegate.textInputLayout.setEndIconActivated(hasFocus);
        if (!hasFocus) {
            DropdownMenuEndIconDelegate.updateDropdownState(delegate, false);
            delegate.dropdownPopupDirty = false;
        }
    }
}
