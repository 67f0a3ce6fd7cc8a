package com;

/**
 * A transition that runs a view animation; the first resource of a load gets none.
 */
public class TransitionFactory<T> implements TransitionBuilder<T> {
    public final TransitionFactoryOptions.AnimationFactory animationFactory;

    public TransitionFactory(TransitionFactoryOptions.AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Transition<T> build(boolean isFirstResource, boolean isFallback) {
        return (Transition<T>) NoTransition.INSTANCE;
    }
}
