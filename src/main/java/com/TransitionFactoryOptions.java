package com;

/**
 * Options of a view transition.
 */
public class TransitionFactoryOptions {
    /** Makes the animation of a view transition. */
    public interface AnimationFactory {
    }
}
