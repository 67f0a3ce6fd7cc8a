/*
 * Contract for storing, listing, getting and loading bitmaps by string key.
 */
package com;

import android.graphics.Bitmap;

import java.util.Collection;

public interface ImageCache {
    boolean put(String key, Bitmap bitmap);

    Collection<String> keys();

    Bitmap get(String key);

    Bitmap load(String key);
}
