/*
 * When called, opens the private preferences file named google_sdk_flags; it is a Callable so the
 * opening can be handed to another thread or executor.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Opens the SDK flags preferences file.
 */
public class PreferenceSource implements Callable<SharedPreferences> {
    public final Context context;

    public PreferenceSource(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences call() {
        return context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
    }
}
