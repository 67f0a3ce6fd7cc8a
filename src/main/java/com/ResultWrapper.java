package com;

/**
 * Gives the value that a progress report is about.
 */
public interface ResultWrapper {
    Object getValue();
}
