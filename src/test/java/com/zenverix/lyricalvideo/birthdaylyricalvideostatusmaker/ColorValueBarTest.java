/*
 * Drives a ColorValueBar on its own. It measures the bar with up to 1000 pixels each way, lays it
 * out, draws it into a bitmap, feeds it touches, and checks that its colour survives a save and
 * restore of its instance state.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ColorValueBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorValueBarTest {
    /**
     * Builds a single-pointer event at x 10 and the given y and passes it straight to
     * onTouchEvent, without going through dispatch.
     */
    private static boolean touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        return view.onTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void barMeasuresDrawsPicksAndRestoresItsColor() {
        ColorValueBar bar = new ColorValueBar(RuntimeEnvironment.getApplication(), null);
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(bar);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertTrue(bar.getMeasuredWidth() > 0);
        assertTrue(bar.getMeasuredHeight() > 0);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        bar.setColor(Color.RED);
        assertEquals(Color.RED, bar.getColor());
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));

        // A press on the bottom edge followed by a drag above the top, at y -5, must leave the
        // colour red.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getHeight());
        touch(bar, MotionEvent.ACTION_MOVE, -5);
        assertEquals(Color.RED, bar.getColor());
        bar.setValue(0.5f);
        int half = bar.getColor();
        // Saves after setValue(0.5f). Setting blue and then restoring must bring back the colour
        // from the half value.
        Parcelable state = bar.onSaveInstanceState();
        bar.setColor(Color.BLUE);
        bar.onRestoreInstanceState(state);
        assertEquals(half, bar.getColor());
    }
}
