/*
 * Moves a view so that its top and left differ from the recorded layoutTop and layoutLeft by
 * exactly offsetTop and offsetLeft.
 */
package com;

import androidx.core.view.ViewCompat;

import android.view.View;

public class ViewOffsetHelper {
    public final View view;

    public int offsetLeft;
    public int offsetTop;
    public int layoutLeft;
    public int layoutTop;

    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // The view is shifted by the difference between the wanted offset and its current one. For
        // example, layoutTop 10, current top 15 and offsetTop 8 give a shift of 8 - 5 = 3, so the
        // top ends at 18.
        ViewCompat.offsetTopAndBottom(this.view, offsetTop - (this.view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, offsetLeft - (this.view.getLeft() - layoutLeft));
    }

}
