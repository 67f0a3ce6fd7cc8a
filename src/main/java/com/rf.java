package com;

/**
 * A loaded resource.
 */
public interface rf<Z> {
}
