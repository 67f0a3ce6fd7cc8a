package com;

import android.graphics.Rect;

/**
 * Gives the bounds of an item.
 */
public interface ItemSource<T> {
    void getBounds(T item, Rect outBounds);
}
