/*
 * Sets the dropdown delegate's end-icon alpha to each animated value, so the animator it listens
 * to must produce Float values, or the cast fails.
 */
package com;

import android.animation.ValueAnimator;

/**
 * Fades the dropdown's end icon with the animated value.
 */
public class FadeAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DropdownMenuEndIconDelegate delegate;

    public FadeAnimatorUpdateListener(DropdownMenuEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        delegate.endIconView.setAlpha((Float) animation.getAnimatedValue());
    }
}
