package com;

/**
 * Told when the colour of the picker dialog changes.
 */
public interface tl {
    void a(int color);
}
