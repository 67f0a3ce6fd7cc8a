package com;

/**
 * Told when the selection of a picker changes.
 */
public interface SelectionListener<S> {
}
