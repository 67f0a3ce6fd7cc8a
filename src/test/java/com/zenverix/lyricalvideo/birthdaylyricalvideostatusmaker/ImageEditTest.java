/*
 * Tests ImageEditActivity with a 100 by 50 grey photo placed in SharedState.backgroundBitmap
 * before the activity starts. Each test presses one control and checks its effect. Done returns
 * the save area as SharedState.foregroundBitmap, rotate swaps width and height, and a frame pick
 * shows or clears the frame. The text dialog turns text into a sticker, the gradient button keeps
 * a shader on narrow text, and the brightness seek bar shifts pixels. The last test checks that
 * DrawActivity passes its drawing back through ImageEditActivity.pickedBitmap.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.SharedState;
import com.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditTest {
    private ImageEditActivity activity;

    @Before
    public void setUp() {
        Bitmap photo = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 100, 100));
        // Must be set before buildActivity, because the activity reads it while starting.
        SharedState.backgroundBitmap = photo;
        activity = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
        // Runs work posted to the main thread during start-up, so the views are ready before the
        // tests press them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doneHandsBackTheSaveArea() {
        activity.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.saveLayout.getWidth(), SharedState.foregroundBitmap.getWidth());
        assertEquals(activity.saveLayout.getHeight(), SharedState.foregroundBitmap.getHeight());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotateTurnsThePhoto() {
        activity.findViewById(R.id.rotate_btn).performClick();
        // The 100 by 50 photo must become 50 wide and 100 tall.
        assertEquals(50, SharedState.backgroundBitmap.getWidth());
        assertEquals(100, SharedState.backgroundBitmap.getHeight());
    }

    @Test
    public void framePickShowsTheFrameAndTheFirstClearsIt() {
        activity.findViewById(R.id.frame_btn).performClick();
        RecyclerView frames = activity.findViewById(R.id.frame_list);
        AppHost.layout(frames, 1080, 200);
        // Position 1 holds a frame; position 0 is the entry that clears it.
        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotNull(((ImageView) activity.findViewById(R.id.frame_img)).getDrawable());
        frames.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(((ImageView) activity.findViewById(R.id.frame_img)).getDrawable());
    }

    @Test
    public void textDialogNeedsTextAndMakesASticker() {
        activity.findViewById(R.id.text_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageEditActivity.TextEditDialog dialog = activity.textDialog;
        // Pressing done while the field is empty must set the error. The final count of one shows
        // that no sticker was added at this point.
        dialog.findViewById(R.id.ed_done).performClick();
        assertEquals("Please Enter Text", ((EditText) dialog.findViewById(R.id.ET_text)).getError().toString());
        ((EditText) dialog.findViewById(R.id.ET_text)).setText("Happy");
        dialog.findViewById(R.id.ed_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.dailog_close).performClick();
        assertEquals(1, activity.stickerViews.size());
        assertTrue(activity.canvasFrame.indexOfChild((StickerView) activity.stickerViews.get(0)) >= 0);
    }

    @Test
    public void gradientFitsANarrowText() {
        activity.findViewById(R.id.text_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only 2 pixels wide, so every gradient reached over 100 presses must fit this tiny width
        // and still leave a shader on the paint.
        AppHost.layout(activity.previewText, 2, 20);
        for (int i = 0; i < 100; i++) {
            activity.gradientButton.performClick();
        }
        assertNotNull(activity.previewText.getPaint().getShader());
    }

    @Test
    public void brightnessChangesThePixels() {
        SeekBar bright = activity.findViewById(R.id.bright_seek);
        // Progress 250 is expected to raise each channel of the grey from 100 to 150 at pixel (10,
        // 10).
        bright.setProgress(250);
        assertEquals(Color.rgb(150, 150, 150), activity.originalBitmap.getPixel(10, 10));
    }

    @Test
    public void drawingComesBackThroughPickedBitmap() {
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        draw.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());
        assertNotNull(ImageEditActivity.pickedBitmap);
    }
}
