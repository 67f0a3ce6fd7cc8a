/*
 * A movable picture drawn through one Matrix that maps bitmap coordinates to view coordinates;
 * drawing, hit tests and handle positions all go through it. The first draw with a nonzero width
 * centres the picture. On touch down the view picks a mode: a press on the remove handle calls
 * onStickerRemoved, a press on the scale handle starts a scale and turn around the picture's
 * centre, and a press inside starts a drag. Moves change the matrix by the step since the last
 * point, and any action other than down or move ends the mode.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A movable picture over the editor's photo. In edit mode it shows a border with two handles: the
 * top-left one removes it, the bottom-right one scales and turns it. Dragging inside moves it; a
 * tap inside a sticker that is not in edit mode selects it and brings it to the front. A null
 * bitmap draws nothing and takes no touches.
 */
public class StickerView extends View {
    /**
     * Callbacks that let the owner keep its own selection and sticker list in step with this view.
     */
    public interface Listener {
        void onStickerSelected(StickerView stickerView);

        void onStickerRemoved();

        void onStickerBroughtToFront(StickerView stickerView);
    }

    /**
     * Handle radius in pixels; touches count as hitting a handle within 1.5 times this, which is
     * 36 pixels.
     */
    private static final float HANDLE = 24f;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint removePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inEdit;
    /**
     * False until the first draw after setBitmap, which centres the picture once the view has a
     * size.
     */
    private boolean placed;
    private Listener listener;
    /**
     * 0 when idle, 1 while dragging, 2 while scaling and turning with the bottom-right handle.
     */
    private int mode;
    /**
     * The previous touch point; each move changes the matrix by the difference from it.
     */
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
        removePaint.setColor(Color.RED);
        scalePaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(Listener listener) {
        this.listener = listener;
    }

    /** The picture's four corners on screen: left-top, right-top, right-bottom, left-bottom. */
    private float[] corners() {
        // Indices 0 and 1 hold the left-top corner and 4 and 5 the right-bottom one; these are
        // where the remove and scale handles sit.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private boolean inside(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back through the inverse lets the test use the plain bitmap rectangle,
        // even when the picture is turned or scaled.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()).contains(point[0], point[1]);
    }

    private static boolean near(float x, float y, float px, float py) {
        // A touch 30 pixels from a corner counts; one 40 pixels away does not.
        return Math.hypot(x - px, y - py) <= HANDLE * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        if (!placed && getWidth() > 0) {
            // The matrix is reset to a plain translation, e.g. a 200 by 100 bitmap in a 1080 by
            // 1920 view starts at 440, 910.
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // For i from 0 to 6 this draws each edge to the next corner, and (i + 2) % 8 wraps
                // the last edge back to the first corner.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            canvas.drawCircle(c[0], c[1], HANDLE, removePaint);
            canvas.drawCircle(c[4], c[5], HANDLE, scalePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Returning false lets touches pass to the views beneath.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The remove handle is tested first, so it wins when the two handles overlap on a
                // very small sticker.
                if (inEdit && near(x, y, c[0], c[1])) {
                    if (listener != null) {
                        listener.onStickerRemoved();
                    }
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = 2;
                } else if (inside(x, y)) {
                    mode = 1;
                    // A sticker already in edit mode skips this; a sticker not yet selected is
                    // selected first and then reported as moved to the front.
                    if (!inEdit) {
                        bringToFront();
                        if (listener != null) {
                            listener.onStickerSelected(this);
                            listener.onStickerBroughtToFront(this);
                        }
                    }
                } else {
                    // Returning false for a down outside the picture refuses the gesture, so the
                    // touch can go to another view.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    // Drag moves the picture by the step since the last point.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == 2) {
                    float[] corner = corners();
                    // The centre is the midpoint of the left-top and right-bottom corners, so it
                    // stays right after any earlier turn.
                    float cx = (corner[0] + corner[4]) / 2f;
                    float cy = (corner[1] + corner[5]) / 2f;
                    float before = (float) Math.hypot(lastX - cx, lastY - cy);
                    float after = (float) Math.hypot(x - cx, y - cy);
                    // The scale is the ratio of distances from the centre, e.g. 100 pixels before
                    // and 150 after gives 1.5; the check stops a zero scale or a division by zero
                    // when the touch is on the centre.
                    if (before > 0 && after > 0) {
                        matrix.postScale(after / before, after / before, cx, cy);
                    }
                    // The turn is the change in angle of the touch around the centre, so the
                    // handle follows the finger.
                    float turn = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    matrix.postRotate(turn, cx, cy);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Up, cancel and every other action end the current mode.
                mode = 0;
                return true;
        }
    }
}
