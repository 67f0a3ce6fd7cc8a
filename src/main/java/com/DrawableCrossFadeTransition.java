package com;

/**
 * Fades from the shown drawable to the new one over the duration, or uses the fallback.
 */
public class DrawableCrossFadeTransition<T> implements Transition2<T> {
    public final Transition2<T> fallback;
    public final int duration;

    public DrawableCrossFadeTransition(Transition2<T> fallback, int duration) {
        this.fallback = fallback;
        this.duration = duration;
    }
}
