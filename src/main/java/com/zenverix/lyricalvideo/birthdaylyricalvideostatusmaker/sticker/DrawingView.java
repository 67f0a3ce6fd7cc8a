/*
 * Collects finger strokes: while a finger is down, touch events extend drawPath, which onDraw
 * paints on top of canvasBitmap. When the finger lifts, the path is drawn into canvasBitmap
 * through drawCanvas and then cleared. canvasBitmap exists only after onSizeChanged has run, and
 * getBitmap returns that same bitmap.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A finger-drawing layer: strokes go into canvasBitmap, which stays transparent elsewhere.
 */
public class DrawingView extends View {
    /**
     * Static, so every DrawingView shares one Paint, and a change to its colour or width shows in
     * all of them, both in live strokes and in later commits.
     */
    public static Paint drawPaint = new Paint();
    public Bitmap canvasBitmap;
    private Canvas drawCanvas;
    private final Path drawPath = new Path();

    static {
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setColor(0xff80ff00);
        drawPaint.setStrokeWidth(10);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change puts a new transparent bitmap of the new size in place, so strokes
        // committed earlier are not carried over.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0, 0, null);
        }
        canvas.drawPath(drawPath, drawPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Returning true for DOWN keeps MOVE and UP events coming to this view. Other actions,
        // such as a cancel, return false without redrawing and leave the path as it is.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                drawPath.lineTo(x, y);
                // Before the first size change there is no drawCanvas, so the reset below drops
                // the stroke.
                if (drawCanvas != null) {
                    drawCanvas.drawPath(drawPath, drawPaint);
                }
                drawPath.reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public Bitmap getBitmap() {
        return canvasBitmap;
    }
}
