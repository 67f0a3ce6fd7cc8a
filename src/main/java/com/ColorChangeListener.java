package com;

/**
 * Told when the colour of the picker dialog changes.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
