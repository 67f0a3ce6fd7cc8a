package com;

import android.view.View;

/**
 * Told when an item of a gallery list is clicked.
 */
public interface ItemCallback<T> {
    void onItemClick(View view, T item);
}
