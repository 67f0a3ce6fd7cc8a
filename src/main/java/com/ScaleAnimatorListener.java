package com;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import android.animation.ValueAnimator;

/**
 * Applies the animated value as the view's scale on each frame of the animation.
 */

public class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseTransientBottomBar holder;

    public ScaleAnimatorListener(BaseTransientBottomBar holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ofFloat does; otherwise the cast throws
        // ClassCastException.
        float animatedValue = (Float) animation.getAnimatedValue();
        // X and Y get the same value, so the view keeps its aspect ratio.
        holder.getView().setScaleX(animatedValue);
        holder.getView().setScaleY(animatedValue);
    }
}
