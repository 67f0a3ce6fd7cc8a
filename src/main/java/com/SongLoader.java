package com;

import android.content.Context;

import java.util.ArrayList;

/**
 * Loads songs from the given audio directories when started. Stop ends the loading.
 */
public abstract class SongLoader {
    public abstract void start(Context context, ArrayList<String> audioDirectoryLocations);
    public abstract void stop();
}
