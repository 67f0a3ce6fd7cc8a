/*
 * Wraps one Drawable and forwards drawing, state, level, size, padding, alpha, tint and hotspot
 * calls to it. The wrapper registers itself as the inner drawable's callback, so invalidate and
 * schedule requests from the wrapped drawable are reissued through the wrapper's own callback
 * chain. Tint, auto-mirroring and hotspot calls go through DrawableCompat, which adapts them to
 * the running platform version.
 */
package com;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Every forwarding method dereferences this field without a check, so it must be non-null
     * before any of them runs.
     */
    public Drawable wrapped;

    public DrawableWrapper(Drawable drawable) {
        Drawable oldDrawable = this.wrapped;
        if (oldDrawable != null) {
            oldDrawable.setCallback(null);
        }
        this.wrapped = drawable;
        if (drawable != null) {
            // Becoming the callback routes the inner drawable's invalidation and scheduling to the
            // three Callback methods at the end of the class.
            drawable.setCallback(this);
        }
    }

    @Override
    public void jumpToCurrentState() {
        this.wrapped.jumpToCurrentState();
    }

    @Override
    public void draw(Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.wrapped.setChangingConfigurations(configs);
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override
    public void setDither(boolean dither) {
        this.wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.wrapped.setFilterBitmap(filter);
    }

    @Override
    public void setAlpha(int alpha) {
        this.wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override
    public void setTint(int tint) {
        DrawableCompat.setTint(this.wrapped, tint);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(this.wrapped, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(this.wrapped, mode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The wrapper's own visibility is updated first. Because || stops at the first true, the
        // inner drawable's setVisible runs only when super returns false.
        return super.setVisible(visible, restart) || this.wrapped.setVisible(visible, restart);
    }

    @Override
    public boolean isStateful() {
        return this.wrapped.isStateful();
    }

    @Override
    public boolean setState(int[] stateSet) {
        return this.wrapped.setState(stateSet);
    }

    @Override
    public int[] getState() {
        return this.wrapped.getState();
    }

    @Override
    public Drawable getCurrent() {
        return this.wrapped.getCurrent();
    }

    @Override
    public boolean onLevelChange(int level) {
        // Drawable.setLevel calls this only when the wrapper's level actually changes. Passing the
        // level down returns whether the inner drawable changed as a result.
        return this.wrapped.setLevel(level);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        // The inner drawable fills in the caller's Rect directly, and its return value reports
        // whether any padding exists.
        return this.wrapped.getPadding(padding);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Keeps the inner drawable's bounds equal to the wrapper's whenever the wrapper's bounds
        // change.
        this.wrapped.setBounds(bounds);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.wrapped, mirrored);
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.wrapped);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.wrapped, left, top, right, bottom);
    }

    @Override
    public Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    @Override
    public int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Any invalidation from the inner drawable invalidates the wrapper, whatever the argument.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        // The runnable is scheduled against the wrapper, so the wrapper's own callback handles the
        // timing.
        scheduleSelf(runnable, when);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
