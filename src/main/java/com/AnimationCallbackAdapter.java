package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * A {@link android.animation.AnimatorListenerAdapter} implementation that wraps an
 * {@link AnimationCallback} and passes on the callbacks received when the
 * {@link android.animation.Animator} starts and ends.
 */
public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {
  public final AnimationCallback callback;

  public AnimationCallbackAdapter(AnimationCallback callback) {
    this.callback = callback;
  }

  /**
   * Only start and end are forwarded. A cancelled animator still reaches onEnd, because Animator
   * calls onAnimationEnd after onAnimationCancel.
   */
  @Override
  public void onAnimationStart(Animator animation) {
    callback.onStart();
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    callback.onEnd();
  }
}
