/*
 * A colour wheel view. A touch maps its position to a hue and saturation at full brightness.
 * setColor stores the colour, notifies every listener, writes it into the optional hex field and
 * redraws. onDraw lets the renderer paint the swatches and then draws the selected colour as a dot
 * in the centre. The updatingText flag keeps the field's own rewrite from feeding back into
 * setColor.
 */
package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * A colour wheel: the angle around the centre picks the hue and the distance from it the
 * saturation. The chosen colour shows as a dot; listeners and the hex field follow each change.
 */
public class ColorPickerShape extends View {
    public enum Shape { FLOWER, CIRCLE }

    public ArrayList<ColorChangeListener> colorChangeListeners = new ArrayList<>();
    /**
     * When this is null, onDraw draws only the centre dot.
     */
    private ColorRenderer renderer;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private EditText colorEdit;
    /**
     * True only while showText writes into the field, so afterTextChanged can tell these writes
     * from typing.
     */
    private boolean updatingText;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerShape(Context context) {
        super(context);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setColorEditTextColor(int color) {
        if (colorEdit != null) {
            colorEdit.setTextColor(color);
        }
    }

    /** The hex field that shows the colour and sets it when a valid #AARRGGBB is typed. */
    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (!updatingText) {
                    try {
                        // A value that is not a whole colour yet, such as "#FF00", throws and the
                        // old colour stays. A valid "#FF0000" is set, and the field is then
                        // rewritten as "#FFFF0000".
                        setColor(Color.parseColor(text.toString()));
                    } catch (IllegalArgumentException e) {
                        // not a whole colour yet
                    }
                }
            }
        });
        showText();
    }

    public void setColor(int color) {
        selectedColor = color;
        for (ColorChangeListener listener : colorChangeListeners) {
            listener.onColorChanged(color);
        }
        showText();
        invalidate();
    }

    private void showText() {
        if (colorEdit != null) {
            updatingText = true;
            // %08X prints all 32 bits, alpha included, as eight upper-case hex digits, so white
            // shows as #FFFFFFFF.
            colorEdit.setText(String.format("#%08X", selectedColor));
            updatingText = false;
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        return new Integer[]{selectedColor, null, null, null, null};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width alone sets both sides, so the view is a square.
        int side = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (renderer != null) {
            renderer.draw(canvas, getWidth() / 2f, getHeight() / 2f, radius, density);
        }
        selectedPaint.setColor(selectedColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius / 8f, selectedPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Before layout the size is zero, so the touch is not handled.
        if (radius <= 0) {
            return false;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        // atan2 gives -180 to 180 degrees; adding 360 and taking mod 360 maps this to 0..360. A
        // touch straight above the centre (dy < 0) gives -90, which becomes 270.
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        // Saturation is the distance over the radius, capped at 1. A touch at the centre gives
        // white, and a touch outside the wheel gives the pure hue.
        float saturation = (float) Math.min(1, Math.hypot(dx, dy) / radius);
        setColor(Color.HSVToColor(new float[]{hue, saturation, 1f}));
        return true;
    }
}
