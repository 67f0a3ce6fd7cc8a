package com;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Drives one change of an extended floating action button.
 */
public interface FabStateController {
    void onAnimationStart(Animator animator);

    void onAnimationCancel();

    void onAnimationEnd();

    void onChange(ExtendedFloatingActionButton.OnChangedCallback callback);
}
