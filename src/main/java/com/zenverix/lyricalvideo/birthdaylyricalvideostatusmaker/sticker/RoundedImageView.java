/*
 * Draws its image inside a rounded-rectangle clip. setCornerRadius sets the corner radius, and the
 * clip is rebuilt from the view's current size on every draw.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to a rounded rectangle.
 */
public class RoundedImageView extends AppCompatImageView {
    private float cornerRadius;
    private final Path clip = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With the default radius of zero the clip is just the view bounds. Resetting first keeps
        // a single rounded rectangle in the path rather than adding one per frame.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
