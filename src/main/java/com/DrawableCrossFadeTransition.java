package com;

/**
 * Fades from the shown drawable to the new one over the duration, or uses the fallback.
 */
public class DrawableCrossFadeTransition<T> implements Transition<T> {
    public final Transition<T> fallback;
    public final int duration;

    public DrawableCrossFadeTransition(Transition<T> fallback, int duration) {
        this.fallback = fallback;
        this.duration = duration;
    }
}
