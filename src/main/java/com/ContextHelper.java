package com;

import android.content.Context;

/**
 * Holds the application context for package queries.
 */
public class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
