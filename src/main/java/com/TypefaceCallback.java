package com;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;

/**
 * Font callback that hands the resulting typeface to its host unless it has been cancelled.
 */
public final class TypefaceCallback extends TextAppearanceFontCallback {

    public interface Host {
    }

    public final Typeface typeface;
    public final Host host;
    public boolean isCancelled;

    public TypefaceCallback(Host host, Typeface typeface) {
        this.typeface = typeface;
        this.host = host;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // On failure, the typeface given at construction is applied as the fallback.
        applyFont(typeface);
    }

    @Override
    public void onFontRetrieved(Typeface typefaceRequest, boolean fontResolveInProgress) {
        applyFont(typefaceRequest);
    }

    /**
     * Does nothing once cancelled, so a late result cannot replace a newer one.
     */
    public final void applyFont(Typeface tf) {
        if (this.isCancelled) {
            return;
        }

        // The host must be a TextHelperFontHost, otherwise this cast throws.
        TextHelper textHelper = ((TextHelperFontHost) host).textHelper;
        // Any pending callback of the helper is cancelled before the new typeface is applied
        if (textHelper.fontCallback != null) {
            textHelper.fontCallback.isCancelled = true;
        }
        // Recalculation runs only when the typeface actually changes.
        if (textHelper.currentTypeface != tf) {
            textHelper.currentTypeface = tf;
            textHelper.recalculate();
        }
    }
}
