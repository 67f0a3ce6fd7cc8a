package com;

import android.app.Activity;

/**
 * Stand-in for the share screen's unknown ad helper: it does nothing.
 */
public class ActivityHelper {
    public ActivityHelper(Activity activity) {
    }
}
