package com;

/**
 * Loads data of one type for models of another.
 */
public interface ModelLoader<T, Y> {
}
