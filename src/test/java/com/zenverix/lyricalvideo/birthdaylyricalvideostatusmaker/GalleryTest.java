/*
 * Tests photo picking. setUp registers MediaStoreStandIn under the media authority, writes ten
 * photos into two folders, grants storage, loads the images, opens ImageSelectActivity and waits
 * until the grid shows its thumbnails. Tests tap grid cells and read the (n/8) counter. Exactly
 * eight picks must open PreViewImageActivity, seven are refused, and a ninth pick is turned away
 * with a toast.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.ImageSelectActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.MediaStoreStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    private ImageSelectActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        AppHost.registerMediaStore();
        AppHost.samplePhotos(10);
        AppHost.grantStorage();
        MyApplication.instance.loadImages();
        activity = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        grid = activity.findViewById(R.id.imageGrid);
        // Even-numbered photos go to DCIM/Camera and odd ones to Pictures/Party, so ten photos
        // make two albums of five and the grid should hold five cells. Each poll lays the grid out
        // again so newly bound cells become children, and it waits up to 10 seconds for all five
        // thumbnails to get a drawable.
        assertTrue(AppHost.idleUntil(() -> {
            AppHost.layout(grid, 1080, 1500);
            if (grid.getChildCount() != 5) {
                return false;
            }
            for (int i = 0; i < 5; i++) {
                if (thumb(i).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        }, 10000));
    }

    public static class RecordingMediaStore extends MediaStoreStandIn {
        /**
         * Keeps the cursor from the latest query so the test can check afterwards that loading
         * closed it.
         */
        static Cursor last;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return last = super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    @Test
    public void loadingClosesTheMediaCursor() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        // Registered under the same media authority so that the next loadImages call queries
        // through this subclass and sets last.
        Robolectric.buildContentProvider(RecordingMediaStore.class).create(info);
        MyApplication.instance.loadImages();
        assertEquals(2, MyApplication.instance.bucketIds.size());
        assertTrue(RecordingMediaStore.last.isClosed());
    }

    private ImageView thumb(int position) {
        return ((com.ImageSelectAdapter.Holder) grid.findViewHolderForAdapterPosition(position)).imageView;
    }

    /**
     * Lays the grid out before each click, because after its adapter changes a RecyclerView may
     * not map a position to a holder until it lays out again.
     */
    private void tap(int position, int times) {
        for (int i = 0; i < times; i++) {
            AppHost.layout(grid, 1080, 1500);
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.count)).getText().toString();
    }

    @Test
    public void eightPhotosOpenThePreview() {
        assertEquals(2, MyApplication.instance.bucketIds.size());
        // Two taps on the first photo and six on the second make eight picks, so a single photo
        // can count more than once.
        tap(0, 2);
        tap(1, 6);
        assertEquals("(8/8)", count());
        activity.findViewById(R.id.done).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreViewImageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sevenPhotosAreRefusedAndTheNinthTapToo() {
        tap(2, 7);
        activity.findViewById(R.id.done).performClick();
        assertEquals("Please Select 8 Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // The first tap here makes the eighth pick. The second is turned away, so the count stays
        // at eight.
        tap(3, 2);
        assertEquals(8, MyApplication.instance.selectedImages.size());
        assertEquals("Select Max 8 Images", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingFromTheStripUpdatesTheCount() {
        tap(0, 3);
        RecyclerView strip = activity.findViewById(R.id.selectedList);
        AppHost.layout(strip, 1080, 300);
        // Three taps on photo 0 put three entries in the strip. Clicking the second entry removes
        // one, so the counter reads (2/8) and the first entry's count falls to 2.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("(2/8)", count());
        assertEquals(2, MyApplication.instance.selectedImages.get(0).selectedCount);
    }
}
