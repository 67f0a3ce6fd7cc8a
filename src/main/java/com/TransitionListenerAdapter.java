package com;

import androidx.transition.Transition;

/**
 * Every Transition.TransitionListener callback is empty, so a subclass overrides only the ones it
 * needs.
 */
public class TransitionListenerAdapter implements Transition.TransitionListener {

  @Override
  public void onTransitionStart(Transition transition) {}

  @Override
  public void onTransitionEnd(Transition transition) {}

  @Override
  public void onTransitionCancel(Transition transition) {}

  @Override
  public void onTransitionPause(Transition transition) {}

  @Override
  public void onTransitionResume(Transition transition) {}
}
