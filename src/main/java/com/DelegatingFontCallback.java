package com;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Applies a retrieved typeface to the paint, then forwards every callback to the delegate.
 */
public class DelegatingFontCallback extends FontCallback {

    public final TextStyle fontApplier;

    public final TextPaint textPaint;

    public final FontCallback delegate;

    public DelegatingFontCallback(TextStyle fontApplier, TextPaint textPaint, FontCallback delegate) {
        this.fontApplier = fontApplier;
        this.textPaint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before the delegate runs, so the delegate sees the new typeface.
        fontApplier.applyTypeface(textPaint, typeface);
        delegate.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
