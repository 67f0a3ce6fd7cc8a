package com;

import com.google.android.material.textfield.TextInputLayout;

/**
 * End icon delegate that removes the end icon's click listeners from a {@link TextInputLayout}.
 */
public class ClearEndIconDelegate extends EndIconDelegate {

    public ClearEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void clearListeners() {
        // Both are cleared, so no click or long-click handler set earlier stays attached to the
        // end icon.
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconOnLongClickListener(null);
    }
}
