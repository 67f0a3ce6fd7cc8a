/*
 * Robolectric tests for the lyrics picker. setUp opens SelectLyricsActivity and registers a
 * 30-second clip for each path under files/lyrics named after a song asset. It then clicks the
 * first row and keeps the dialog that click shows. The tests read the activity's static fields
 * (selectedLyrics, videoPath, mediaPlayer, interstitialAd, endTimeText) directly, so they check
 * both the copied files and the player state the dialog leaves behind.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectLyricsTest {
    private SelectLyricsActivity activity;
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(SelectLyricsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lyricsList);
        // A ListView creates its row views only when it is laid out, so without this step
        // getChildAt(0) below would give null.
        AppHost.layout(list, 1080, 1500);
        File files = new File(activity.getFilesDir(), "lyrics");
        for (String name : activity.getAssets().list("songs")) {
            // The shadow player needs registered media info for each data source it is given: here
            // a 30000 ms duration and no preparation delay for every asset name under songs.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(files, name).getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(30000, 0));
        }
        list.performItemClick(list.getChildAt(0), 0, 0);
        dialog = ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickingASongCopiesItAndPlaysIt() throws Exception {
        // The title is the base name shared by the lyric asset (name.txt) and the song asset
        // (name.mp3).
        String name = ((TextView) dialog.findViewById(R.id.title)).getText().toString();
        assertArrayEquals(Files.readAllBytes(new File(SelectLyricsActivity.selectedLyrics).toPath()),
                readAsset("lyrics/" + name + ".txt"));
        assertArrayEquals(Files.readAllBytes(new File(SelectLyricsActivity.videoPath).toPath()),
                readAsset("songs/" + name + ".mp3"));
        assertTrue(dialog.isShowing());
        assertTrue(SelectLyricsActivity.mediaPlayer.isPlaying());
        // 30000 ms is 30 seconds, shown as minutes and seconds: 00:30.
        assertEquals("00:30", ((TextView) dialog.findViewById(R.id.end_time)).getText().toString());
    }

    private byte[] readAsset(String path) throws Exception {
        try (java.io.InputStream in = activity.getAssets().open(path)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each chunk of up to
            // 8192 bytes is appended in order.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void okOpensTheEditorAndCancelResetsThePlayer() {
        dialog.findViewById(R.id.cancel).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // IDLE is the state a MediaPlayer returns to after reset(), so cancel must reset the
        // shared player, not only close the dialog.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(SelectLyricsActivity.mediaPlayer).getState());

        ListView list = activity.findViewById(R.id.lyricsList);
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void reopenedScreenBuildsANewAd() {
        dialog.cancel();
        ActivityController<SelectLyricsActivity> first = Robolectric.buildActivity(SelectLyricsActivity.class).setup();
        // interstitialAd is static, so the reference is kept before the first screen is destroyed;
        // the second setup must put a new object there.
        InterstitialAd ad = SelectLyricsActivity.interstitialAd;
        first.destroy();
        Robolectric.buildActivity(SelectLyricsActivity.class).setup();
        assertNotSame(ad, SelectLyricsActivity.interstitialAd);
    }

    @Test
    public void progressShowsMinutesAndSeconds() {
        // 125000 ms is 125 seconds, that is 2 minutes and 5 seconds, which updateProgress must
        // show as 02:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("long.mp3"), new ShadowMediaPlayer.MediaInfo(125000, 0));
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource("long.mp3");
            player.prepare();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // updateProgress is static and reads the player from this field, so the prepared player is
        // put there before the call.
        SelectLyricsActivity.mediaPlayer = player;
        SelectLyricsActivity.updateProgress();
        assertEquals("02:05", SelectLyricsActivity.endTimeText.getText().toString());
    }
}
