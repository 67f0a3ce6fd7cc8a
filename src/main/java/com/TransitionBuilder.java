package com;

/**
 * Builds the transition for a load: from memory or not, first resource or not.
 */
public interface TransitionBuilder<T> {
    Transition<T> build(boolean isFirstResource, boolean isFallback);
}
