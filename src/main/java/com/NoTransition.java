package com;

/**
 * The transition that shows the new drawable at once.
 */
public class NoTransition<R> implements Transition<R> {
    public static final NoTransition<?> INSTANCE = new NoTransition<Object>();
}
