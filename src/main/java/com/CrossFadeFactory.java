package com;

import android.graphics.drawable.Drawable;

/**
 * Keeps at most one cross fade transition per fallback flag value, built on first use and reused
 * for every later build.
 */
public class CrossFadeFactory<T extends Drawable> implements TransitionBuilder<T> {
    /**
     * Milliseconds, used both for the fade factory and for the cached cross fade transitions.
     */
    static final int DEFAULT_DURATION_MS = 300;

    public final TransitionFactory<T> animationFactory;
    public final int duration;
    public DrawableCrossFadeTransition<T> defaultTransition;
    public DrawableCrossFadeTransition<T> memoryTransition;

    /**
     * Constructor for a {@link CrossFadeFactory} that uses a default cross fade duration
     */
    public CrossFadeFactory() {
        this.animationFactory = new TransitionFactory<T>(new FadeDurationFactory(DEFAULT_DURATION_MS));
        this.duration = DEFAULT_DURATION_MS;
    }

    /**
     * Returns no transition when the first flag is set, otherwise one of two cached cross fade
     * transitions chosen by the second flag.
     */
    @Override
    public Transition<T> build(boolean isFirstResource, boolean isFallback) {
        // NoTransition.INSTANCE is one shared object for every T, hence the unchecked cast.
        if (isFirstResource) {
            return (Transition<T>) NoTransition.INSTANCE;
        }
        if (isFallback) {
            if (memoryTransition == null) {
                // The inner transition gets the same fallback flag as the slot it fills; the first
                // flag is always false here.
                Transition<T> factory = animationFactory.build(false, true);
                memoryTransition = new DrawableCrossFadeTransition<T>(factory, duration);
            }
            return memoryTransition;
        }
        if (defaultTransition == null) {
            Transition<T> factory = animationFactory.build(false, false);
            defaultTransition = new DrawableCrossFadeTransition<T>(factory, duration);
        }
        return defaultTransition;
    }

    public static class FadeDurationFactory implements TransitionFactoryOptions.AnimationFactory {
        public final int durationMs;

        public FadeDurationFactory(int durationMs) {
            this.durationMs = durationMs;
        }
    }
}
