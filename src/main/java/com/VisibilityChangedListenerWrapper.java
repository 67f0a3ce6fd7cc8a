package com;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Hands a visibility change on to the button's own listener.
 */
public class VisibilityChangedListenerWrapper implements AnimatedVisibilityController.VisibilityChangedListener {
    public FloatingActionButton.OnVisibilityChangedListener listener;
    public FloatingActionButton owner;
}
