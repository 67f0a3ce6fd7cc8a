/*
 * Lazily creates one ContextHelper that all callers share, under a lock on the singleton instance
 * so that concurrent first calls still create it only once.
 */
package com;

import android.content.Context;

public final class ContextSingleton {
    public static ContextSingleton INSTANCE = new ContextSingleton();
    public ContextHelper helper = null;

    public static ContextHelper getInstance(Context context) {
        ContextSingleton instance = INSTANCE;
        synchronized(instance) {
            Context safeContext;
            // Only the first call's context matters; later calls return the stored helper and
            // ignore their argument.
            if (instance.helper == null) {
                safeContext = context.getApplicationContext();
                if (safeContext == null) {
                    safeContext = context;
                }

                instance.helper = new ContextHelper(safeContext);
            }

            return instance.helper;
        }
    }
}
