package com;

/**
 * Told when an animation starts and ends.
 */
public interface AnimationCallback {
    void onStart();

    void onEnd();
}
