/*
 * Makes the text field's end icon visible as soon as an animation starts, so the icon is shown for
 * the whole animation.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconVisibilityListener extends AnimatorListenerAdapter {
    public final EndIconDelegate owner;

    public EndIconVisibilityListener(EndIconDelegate delegate) {
        this.owner = delegate;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.owner.textInputLayout.setEndIconVisible(true);
    }
}
