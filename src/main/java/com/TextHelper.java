package com;

import android.graphics.Typeface;

/**
 * Lays out text in its current typeface; the font callback delivers a new one.
 */
public class TextHelper {
    public TypefaceCallback fontCallback;
    public Typeface currentTypeface;

    /** Measures the text again; nothing is kept between layouts. */
    public void recalculate() {
    }
}
