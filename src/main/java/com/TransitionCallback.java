package com;

/**
 * Coordinates the requests of one target; StubTransition stands in for one.
 */
public interface TransitionCallback {
}
