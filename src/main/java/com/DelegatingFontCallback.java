/*
 * Wraps another font callback and passes both outcomes on to it. When a typeface arrives, the
 * given TextAppearance first applies it to the paint's measuring state, and only then is the
 * wrapped callback told. Failures go straight through unchanged.
 */
package com;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;
import android.text.TextPaint;

public class DelegatingFontCallback extends TextAppearanceFontCallback {

    public final TextAppearance fontApplier;

    public final TextPaint textPaint;

    public final TextAppearanceFontCallback delegate;

    public DelegatingFontCallback(TextAppearance fontApplier, TextPaint textPaint, TextAppearanceFontCallback delegate) {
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
        // This runs before the delegate is notified, so any measuring the delegate does already
        // uses the new typeface.
        fontApplier.updateTextPaintMeasureState(textPaint, typeface);
        delegate.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
