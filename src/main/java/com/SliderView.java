/*
 * Base for a horizontal slider holding a value from 0 to 1. Subclasses paint the bar and the
 * handle. This class caches the bar in its own bitmap, composes bar and handle onto a full-size
 * overlay bitmap on each draw, and copies that overlay to the screen. Size changes load dimensions
 * and create the bitmaps; until then, touches are ignored and nothing is drawn. Touches move the
 * handle continuously, and the listener hears only the final value when the finger lifts.
 */
package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

public abstract class SliderView extends View  {
    public Bitmap barBitmap;
    public Bitmap overlayBitmap;
    public Canvas barCanvas;
    public Canvas overlayCanvas;

    /**
     * Placeholder sizes until refreshDimensions reads resource values; handlerOffset stays 0 until
     * then.
     */
    public int handlerRadius = 20;
    public int handlerOffset;
    public int barHeight = 5;

    /**
     * Fraction along the bar. onTouchEvent clamps it to 0..1, and it starts at the right end.
     */
    public float value = 1.0f;

    public abstract void drawHandler(Canvas canvas, float cx, float cy);
    public abstract void drawBar(Canvas canvas);
    public abstract void onValueSelected(float value);

    public FloatCallback valueListener;

    public void setOnValueChangedListener(FloatCallback listener) {
        this.valueListener = listener;
    }

    public SliderView(Context context) {
        super(context);
    }

    public void createBitmaps() {
        int width = getWidth();
        int height = getHeight();

        // Bars
        barBitmap = Bitmap.createBitmap(width - (handlerOffset * 2), barHeight, Bitmap.Config.ARGB_8888);
        // The bar leaves handlerOffset on each side, so a handle at either end stays inside the
        // view. A view width of 2*handlerOffset or less makes createBitmap throw.
        barCanvas = new Canvas(barBitmap);

        // Handlers overlay
        if (overlayBitmap == null || overlayBitmap.getWidth() != width || overlayBitmap.getHeight() != height) {
            if (overlayBitmap != null) overlayBitmap.recycle();

            overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            overlayCanvas = new Canvas(overlayBitmap);
        }
    }

    public void refreshDimensions() {
        handlerRadius = getResources().getDimensionPixelSize(R.dimen.default_slider_handler_radius);
        barHeight = getResources().getDimensionPixelSize(R.dimen.default_slider_bar_height);
        // The handle radius doubles as the bar's side margin, so handle centres at the two
        // extremes line up with the bar's ends.
        handlerOffset = handlerRadius;

        // drawBar needs a canvas, so the bitmaps are created first if the bar does not exist yet.
        if (barBitmap == null) createBitmaps();
        drawBar(barCanvas);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if (barBitmap != null && overlayCanvas != null) {
            // The overlay persists across frames, so it is wiped here; otherwise earlier handle
            // positions would remain visible.
            overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); // Clear canvas
            // Integer division centres the bar vertically, e.g. height 40 and bar height 5 give a
            // top of 17.
            overlayCanvas.drawBitmap(barBitmap, handlerOffset, (getHeight() - barBitmap.getHeight()) / 2, null); // Draw bars

            // Maps value onto the span between the two end handle centres, e.g. width 200, radius
            // 20 and value 0.5 give 20 + 0.5 * 160 = 100.
            float handlerX = handlerRadius + value * (getWidth() - handlerRadius * 2);
            float handlerY = (float) getHeight() / 2;
            drawHandler(overlayCanvas, handlerX, handlerY); // Draw handler

            // Draw the overlay on top
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeW = View.MeasureSpec.getMode(widthMeasureSpec);
        int modeH = View.MeasureSpec.getMode(heightMeasureSpec);
        // An unspecified spec is passed on unchanged
        int widthSize = modeW != View.MeasureSpec.UNSPECIFIED ? (modeW == View.MeasureSpec.AT_MOST || modeW == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(widthMeasureSpec) : 0) : widthMeasureSpec;
        int heightSize = modeH != View.MeasureSpec.UNSPECIFIED ? (modeH == View.MeasureSpec.AT_MOST || modeH == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(heightMeasureSpec) : 0) : heightMeasureSpec;
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dimensions and bitmaps depend on the view size, so they are refreshed whenever it
        // changes.
        refreshDimensions();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Before the first layout there is no bar to measure against, so touches are
                // consumed but ignored.
                if (barBitmap == null) return true;
                // Example: x 120, offset 20 and bar width 160 give (120 - 20) / 160 = 0.625.
                // Touches outside the bar clamp to 0 or 1.
                value = event.getX() - handlerOffset;
                value = value / barBitmap.getWidth();
                value = Math.min(value, 1);
                value = Math.max(0, value);

                onValueSelected(value);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // onValueSelected also fires on every move, but the listener is told only when the
                // finger lifts.
                onValueSelected(value);
                if (valueListener != null) {
                    valueListener.onValueChanged(value);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // True for every action, cancel included, keeps this view receiving the rest of the
        // gesture.
        return true;
    }

}
