package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * Vertical bar for picking the HSV value. Its gradient runs from the given color at the top to
 * black at the bottom.
 */
public class ColorValueBar extends View
{
	public Shader gradient;
	public float scale;
	public boolean dragging;
	public ColorPicker colorPicker;
	public int color;
	/**
	 * Holds the last color sent to the listener, so moves that leave the color unchanged don't
	 * notify again.
	 */
	public int notifiedColor;
	public int height;
	public int position;
	public OnValueChangedListener valueChangedListener;
	/** HSV of the color set with setColor; the bar varies only its value. */
	public float[] hsv = new float[3];
	public RectF barRect = new RectF();
	public Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** Radius of the pointer's halo, which is also half the bar's width. */
	public int radius;

	/**
	 * Interface for a callback when the color value has changed
	 */
	public interface OnValueChangedListener
	{
		/**
		 * Notifies listeners that the color value is changed
		 * 
		 * @param color the new value color
		 */
		public abstract void onValueChanged(int color);
	}

	/**
	 * Set the listener of this ColorValueBar
	 * 
	 * @param listener the listener
	 */
	public void setOnValueChangedListener(OnValueChangedListener listener)
	{
		valueChangedListener = listener;
	}

	/**
	 * Set the ColorPicker of this ColorValueBar
	 * 
	 * @param picker the ColorPicker
	 */
	public void setColorPicker(ColorPicker picker)
	{
		colorPicker = picker;
	}

	/**
	 * Get the listener of this ColorValueBar
	 * 
	 * @return the listener
	 */
	public OnValueChangedListener getOnValueChangedListener()
	{
		return valueChangedListener;
	}


	public ColorValueBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		radius = Math.round(12 * getResources().getDisplayMetrics().density);
		haloPaint.setColor(Color.BLACK);
		haloPaint.setAlpha(0x50);
	}

	public final void setPosition(int y)
	{
		if (y >= 0)
		{
			// The value falls from 1 at the top to 0 at the bottom.
			color = Color.HSVToColor(new float[] { hsv[0], hsv[1], height == 0 ? 1 : 1 - (float) Math.min(y, height) / height });
		}
	}

	/**
	 * Get the selected value color
	 * 
	 * @return the selected value color
	 */
	public int getColor()
	{
		return color;
	}

	/**
	 * Set the color that is shown in this ColorValueBar
	 * 
	 * @param color the color to show
	 */
	public void setColor(int color)
	{
		Color.colorToHSV(color, hsv);
		gradient = new LinearGradient(0, 0, 0, height, new int[] { color, Color.BLACK }, null, Shader.TileMode.CLAMP);
		barPaint.setShader(gradient);
		setPosition(position);
		invalidate();
	}

	/**
	 * Set the value of this ColorValueBar
	 * 
	 * @param value the new value
	 */
	public void setValue(float value)
	{
		// A higher value sits nearer the top. For example, with height 200 and scale 200, value
		// 0.5 gives position 100.
		setPosition(position = Math.round(height - (scale * value)));
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		final int center = radius;

		pointerPaint.setColor(color);
		canvas.drawRect(barRect, barPaint);
		canvas.drawCircle(center, position, radius, haloPaint);
		canvas.drawCircle(center, position, radius * 2 / 3f, pointerPaint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = radius + radius;

		final int modeH = MeasureSpec.getMode(heightMeasureSpec);
		int sizeH = MeasureSpec.getSize(heightMeasureSpec);

		// The measured height is kept for touch and drawing, and onSizeChanged overwrites it with
		// the final size. Without an exact height the bar asks for 20 halo radii (240dp).
		if (modeH != MeasureSpec.EXACTLY)
		{
			if (modeH == MeasureSpec.AT_MOST)
				sizeH = Math.min(radius * 20, sizeH);
			else
				sizeH = radius * 20;
		}

		height = sizeH;
		setMeasuredDimension(width, height);
	}

	@Override
	public void onRestoreInstanceState(Parcelable state)
	{
		// This cast assumes the state came from onSaveInstanceState below, and the keys "parent",
		// "color" and "value" must match it.
		Bundle bundle = (Bundle) state;
		super.onRestoreInstanceState(bundle.getParcelable("parent"));
		setColor(Color.HSVToColor(bundle.getFloatArray("color")));
		setValue(bundle.getFloat("value"));
	}

	@Override
	public Parcelable onSaveInstanceState()
	{
		Parcelable superState = super.onSaveInstanceState();
		Bundle state = new Bundle();
		state.putParcelable("parent", superState);
		state.putFloatArray("color", hsv.clone());

		float[] hsv = new float[3];
		// Only the V component, in the range 0 to 1, is stored as "value".
		Color.colorToHSV(color, hsv);
		state.putFloat("value", hsv[2]);

		return state;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		height = h;
		scale = h;
		barRect.set(radius / 2f, 0, radius * 3 / 2f, h);
		// The gradient is rebuilt for the new height.
		setColor(Color.HSVToColor(hsv));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Stops a scrolling parent from taking over vertical drags on the bar.
		getParent().requestDisallowInterceptTouchEvent(true);

		float y = event.getY();
		int action = event.getAction();
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				dragging = true;
				// A press outside 0..height does not start a drag.
				if (y >= 0 && y <= height)
				{
					position = Math.round(y);
					setPosition(Math.round(y));
					invalidate();
					break;
				}
				dragging = false;
				break;

			case MotionEvent.ACTION_MOVE:
				if (dragging)
				{
					if (!(y < 0) && !(y > height))
					{
						position = Math.round(y);
						setPosition(Math.round(y));
						invalidate();
					}
					// Dragging past the top pins the position to 0. Dragging past the bottom pins
					// it to height and sets the color to black.
					if (y < 0)
					{
						position = 0;
						color = Color.HSVToColor(new float[] { hsv[0], hsv[1], 1 });
						invalidate();
					}
					else if (y > height)
					{
						position = height;
						color = Color.BLACK;
						invalidate();
					}
				}

				// The listener is notified only during moves.
				if ((valueChangedListener != null) && (notifiedColor != color))
				{
					valueChangedListener.onValueChanged(color);
					notifiedColor = color;
				}

				break;
			case MotionEvent.ACTION_UP:
				dragging = false;
				break;
		}

		// Returning true keeps the move and up events coming to this view.
		return true;
	}
}
