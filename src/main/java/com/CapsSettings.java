package com;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ALL_CAPS setting of the lyric text. It is read from storage on each call, so a commit shows
 * at once.
 */
public class CapsSettings {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public CapsSettings(Context context) {
        preferences = context.getSharedPreferences("caps_settings", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public boolean isAllCaps() {
        return preferences.getBoolean("ALL_CAPS", false);
    }
}
