/*
 * Defers one int preference read until called, returning defaultValue when the key is absent. A
 * null defaultValue fails when it is unboxed.
 */
package com;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PrefIntLoader implements Callable {
    public SharedPreferences preferences;
    public String key;
    public Integer defaultValue;

    public PrefIntLoader(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        return preferences.getInt(key, defaultValue);
    }
}
