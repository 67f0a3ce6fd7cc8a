/*
 * Relays one animator's start, cancel and end events to a FabStateController. After an end that no
 * cancel preceded, it asks the controller to report the change to the stored OnChangedCallback.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** Forwards animator events to a {@link FabStateController}. */
public class ExtendedFabAnimatorListener extends AnimatorListenerAdapter {

    public final ExtendedFloatingActionButton.OnChangedCallback fabListener;
    public final FabStateController fabCallback;
    public boolean cancelled;

    public ExtendedFabAnimatorListener(
            ExtendedFloatingActionButton fab,
            FabStateController callback,
            ExtendedFloatingActionButton.OnChangedCallback listener) {
        this.fabCallback = callback;
        this.fabListener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fabCallback.onAnimationStart(animation);
        // Reset on each start, so a cancel from an earlier run does not suppress this run's change
        // report.
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Animator also calls onAnimationEnd after a cancel, so this flag lets the end handler
        // skip onChange.
        cancelled = true;
        fabCallback.onAnimationCancel();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fabCallback.onAnimationEnd();
        if (!cancelled) {
            fabCallback.onChange(fabListener);
        }
    }
}
