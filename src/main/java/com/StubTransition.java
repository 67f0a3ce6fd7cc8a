/*
 * TransitionCallback implementation whose four methods each throw NullPointerException through
 * throw null instead of returning.
 */
package com;

public class StubTransition implements TransitionCallback {
    public boolean canProceed(TransitionCallback other) {
      throw null;
    }

    public boolean canNotify(TransitionCallback other) {
      throw null;
    }

    public boolean isComplete() {
      throw null;
    }

    public void onFinished(TransitionCallback other) {
      throw null;
    }
  }
