package com;

import android.widget.AutoCompleteTextView;

/**
 * When the dropdown closes, notes when, so that a tap right after does not open it again.
 */
public class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate delegate;

    public DropdownDismissListener(DropdownMenuEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDismiss() {
        delegate.dropdownPopupDirty = true;
        delegate.dropdownToggleTime = System.currentTimeMillis();
        DropdownMenuEndIconDelegate.updateDropdownState(delegate, false);
    }
}
