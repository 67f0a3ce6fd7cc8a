package com;

/**
 * An animation from one shown drawable to the next.
 */
public interface Transition<T> {
}
