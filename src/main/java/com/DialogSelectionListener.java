/*
 * Callback that receives a dialog, an int position and an Integer array.
 */
package com;

import android.content.DialogInterface;

public interface DialogSelectionListener {
    public void onSelection(DialogInterface dialog, int position, Integer[] items);
}
