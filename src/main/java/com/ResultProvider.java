package com;

/**
 * Gives the result of a finished load.
 */
public interface ResultProvider {
    Object getResult();
}
