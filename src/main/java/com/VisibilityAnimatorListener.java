/*
 * Tracks one hide animation of an AnimatedVisibilityController. Start makes the view visible and
 * records the running animator, cancel marks the run, and end clears the host state.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener for the hide animation; keeps the host's animation state in step.
 */
public class VisibilityAnimatorListener extends AnimatorListenerAdapter {

  public final AnimatedVisibilityController host;
  public final boolean visible;
  public final AnimatedVisibilityController.VisibilityChangedListener listener;
  /**
   * Reset at each start, so a cancel from an earlier run does not suppress this run's end
   * handling.
   */
  public boolean cancelled;

  public VisibilityAnimatorListener(AnimatedVisibilityController host, boolean visible,
      AnimatedVisibilityController.VisibilityChangedListener listener) {
    this.host = host;
    this.visible = visible;
    this.listener = listener;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    host.view.internalSetVisibility(View.VISIBLE, this.visible);
    // 1: hiding
    host.animState = 1;
    host.currentAnimator = animation;
    cancelled = false;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // 0: no animation running
    host.animState = 0;
    host.currentAnimator = null;
    if (!cancelled) {
      // visible picks GONE when true and INVISIBLE when false, and it is passed on as the second
      // argument.
      host.view.internalSetVisibility(visible ? View.GONE : View.INVISIBLE, visible);
      if (listener != null) {
        // Any non-null listener must be a VisibilityChangedListenerWrapper; any other type throws
        // ClassCastException here.
        VisibilityChangedListenerWrapper wrapper = (VisibilityChangedListenerWrapper) listener;
        wrapper.listener.onHidden(wrapper.owner);
      }
    }
  }
}
