package com;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Shows and hides a floating action button with an animation.
 */
public class AnimatedVisibilityController {
    /** Told when the button has been shown or hidden. */
    public interface VisibilityChangedListener {
    }

    public FloatingActionButton view;
    public int animState;
    public Animator currentAnimator;
}
