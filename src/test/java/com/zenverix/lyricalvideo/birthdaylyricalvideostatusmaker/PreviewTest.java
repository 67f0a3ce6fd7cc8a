/*
 * Tests the steps after picking. setUp writes eight photos, p0 to p7, each 40 + i pixels wide, and
 * puts their paths in MyApplication.instance.selectedImages. PreViewImageActivity copies them into
 * the temp folder as zim1 to zim8 and ends with its progress dialog hidden, including when a
 * source is missing or a copy fails. Other tests cover the photo loader of VideoEditActivity, the
 * square crop of CropImageActivity and the reordering done by ArrangeImageActivity.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.ImageItem;
import com.SharedState;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {
    private File temp;

    @Before
    public void setUp() throws Exception {
        // The folder that holds the zim copies and the d files written when arranging.
        temp = new File(Environment.getExternalStorageDirectory(), "BirthdayLyricalVideoStatusMaker/temp");
        // The list is shared through MyApplication.instance, so it is cleared before the eight new
        // paths are added.
        MyApplication.instance.selectedImages.clear();
        for (int i = 0; i < 8; i++) {
            ImageItem item = new ImageItem();
            item.path = AppHost.photo("DCIM", "p" + i + ".jpg", 40 + i, 30, Color.rgb(30 * i, 0, 0)).getAbsolutePath();
            MyApplication.instance.selectedImages.add(item);
        }
    }

    @Test
    public void previewCopiesTheEightPhotosAndShowsThem() throws Exception {
        PreViewImageActivity activity = Robolectric.buildActivity(PreViewImageActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> activity.imagePaths.size() == 8, 15000));
        for (int i = 1; i <= 8; i++) {
            // Widths identify the copies: zim i must come from p(i - 1), so zim1 is 40 wide and
            // zim8 is 47 wide.
            assertEquals(40 + i - 1, BitmapFactory.decodeFile(new File(temp, "zim" + i + ".jpg").getPath()).getWidth());
        }
        assertEquals(8, activity.adapter.getCount());
        PreViewImageActivity.viewPager.setCurrentItem(3);
        assertEquals(3, PreViewImageActivity.viewPager.getCurrentItem());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void loaderShowsAPhotoAtItsSize() throws Exception {
        File photo = AppHost.photo("DCIM", "big.jpg", 120, 90, Color.RED);
        // Only built, not set up, so loadImageView is tested without the activity's start-up
        // running.
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class).get();
        ImageView view = new ImageView(editor);
        editor.loadImageView(photo.getAbsolutePath(), view);
        assertTrue(AppHost.idleUntil(() -> view.getDrawable() != null, 10000));
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        // The 120 by 90 photo must come back at its full size, not scaled down.
        assertEquals(120, shown.getWidth());
        assertEquals(90, shown.getHeight());
    }

    @Test
    public void missingPhotoCancelsTheLoading() throws Exception {
        MyApplication.instance.selectedImages.get(0).path = "/no/such/photo.jpg";
        PreViewImageActivity activity = Robolectric.buildActivity(PreViewImageActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> !activity.progressDialog.isShowing(), 15000));
        assertFalse(new File(temp, "zim1.jpg").exists());
    }

    @Test
    public void failedCopyCancelsTheLoading() throws Exception {
        File inTheWay = new File(temp, "zim1.jpg");
        // A folder named zim1.jpg, kept non-empty by its child x, blocks writing the first copy,
        // so loading must stop before zim2 is written.
        new File(inTheWay, "x").mkdirs();
        PreViewImageActivity activity = Robolectric.buildActivity(PreViewImageActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> !activity.progressDialog.isShowing(), 15000));
        assertFalse(new File(temp, "zim2.jpg").exists());
    }

    @Test
    public void cropGivesASquareOrCancels() throws Exception {
        File photo = AppHost.photo("DCIM", "wide.jpg", 80, 50, Color.BLUE);
        SharedState.imageUri = Uri.parse("file:///" + photo.getAbsolutePath());
        ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class).setup();
        crop.get().findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());
        // An 80 by 50 photo is cropped to a 50 by 50 square, the size of its shorter side.
        assertEquals(50, SharedState.backgroundBitmap.getWidth());
        assertEquals(50, SharedState.backgroundBitmap.getHeight());

        // Cleared first so that the later null check shows the failed crop set nothing.
        SharedState.backgroundBitmap = null;
        SharedState.imageUri = Uri.parse("file:///no/such/photo.jpg");
        CropImageActivity failed = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        assertTrue(failed.isFinishing());
        assertNull(SharedState.backgroundBitmap);
    }

    @Test
    public void arrangingWritesTheNewOrderAndOpensTheSongs() throws Exception {
        temp.mkdirs();
        for (int i = 1; i <= 8; i++) {
            AppHost.photo("BirthdayLyricalVideoStatusMaker/temp", "zim" + i + ".jpg", 20 + i, 20, Color.GREEN);
        }
        ArrangeImageActivity activity = Robolectric.buildActivity(ArrangeImageActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.arrangeList);
        AppHost.layout(list, 1080, 1500);
        // Clicks on positions 0 and 7 are expected to swap those two photos. The list is laid out
        // again between the clicks so the second holder can be found.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.layout(list, 1080, 1500);
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        activity.findViewById(R.id.done).performClick();
        int[] widths = new int[8];
        for (int i = 1; i <= 8; i++) {
            widths[i - 1] = BitmapFactory.decodeFile(new File(temp, "d" + i + ".jpg").getPath()).getWidth();
        }
        // zim1 to zim8 are 21 to 28 wide, so the first and last widths trading places shows that
        // the swap was written out as d1 to d8.
        assertArrayEquals(new int[]{28, 22, 23, 24, 25, 26, 27, 21}, widths);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectLyricsActivity.class.getName(), next.getComponent().getClassName());
        // Starting the song picker leaves this activity open.
        assertFalse(activity.isFinishing());
    }
}
