package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the end icon has faded out, it takes the dropdown's state and fades back in.
 */
public class FadeOutAnimatorListener extends AnimatorListenerAdapter {
    public final DropdownMenuEndIconDelegate delegate;

    public FadeOutAnimatorListener(DropdownMenuEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        delegate.endIconView.setChecked(delegate.dropdownShowing);
        delegate.fadeInAnimator.start();
    }
}
