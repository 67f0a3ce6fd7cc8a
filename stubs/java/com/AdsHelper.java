package com;

import android.content.Context;

/**
 * Stand-in for the preview screen's unknown ad helper: it loads nothing.
 */
public class AdsHelper {
    public static AdsHelper instance;

    public AdsHelper(Context context) {
    }

    public void loadAd(AdLoadListener listener) {
    }
}
