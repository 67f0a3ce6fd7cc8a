package com;

/**
 * Turns one resource into another.
 */
public interface jj<Z, R> {
    rf<R> a(rf<Z> resource);

    String getId();
}
