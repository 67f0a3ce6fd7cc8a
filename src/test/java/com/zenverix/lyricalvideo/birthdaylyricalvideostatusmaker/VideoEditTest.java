/*
 * Robolectric tests for the lyric video editor and the pickers that feed it. prepareEditor seeds
 * what VideoEditActivity reads: 8 photos under BirthdayLyricalVideoStatusMaker/temp, an 8-line
 * lyrics file, a song path and static flags. It must run before each activity is built, and setUp
 * calls it. Most tests pick an animationMode, build the editor and check the frame files under
 * temp/temp or the state of its public and static views.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditTest {
    /**
     * Frames of a save run are expected here as anim0.jpg, anim1.jpg and so on.
     */
    private File frames;

    /** 8 arranged photos, 8 lyric lines and a song, as the screens before leave them. */
    public static void prepareEditor() throws Exception {
        // Photos d1 to d8 are 60 by 60 and differ in red (20 to 160), so each frame source is
        // distinct.
        for (int i = 1; i <= 8; i++) {
            AppHost.photo("BirthdayLyricalVideoStatusMaker/temp", "d" + i + ".jpg", 60, 60, Color.rgb(20 * i, 100, 50));
        }
        File lyrics = new File(Environment.getExternalStorageDirectory(), "lyrics.txt");
        try (FileWriter out = new FileWriter(lyrics)) {
            for (int i = 1; i <= 8; i++) {
                out.write("Happy birthday line " + i + "\n");
            }
        }
        // VideoEditActivity reads these static paths; the lyrics file is written, while the song
        // path only gets media info (30000 ms) so the shadow player accepts it.
        SelectLyricsActivity.selectedLyrics = lyrics.getAbsolutePath();
        SelectLyricsActivity.videoPath = new File(Environment.getExternalStorageDirectory(), "song.mp3").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SelectLyricsActivity.videoPath), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // These static flags keep their values between tests, so each is set here; saveComplete
        // must start false so a test's wait sees only its own run.
        VideoEditActivity.saveComplete = false;
        VideoEditActivity.showPromoOnSave = false;
        VideoEditActivity.randomPosition = true;
    }

    @Before
    public void setUp() throws Exception {
        prepareEditor();
        frames = new File(Environment.getExternalStorageDirectory(), "BirthdayLyricalVideoStatusMaker/temp/temp");
    }

    @Test
    public void styleZeroWritesEightFramesOfTheSaveArea() throws Exception {
        VideoEditActivity.animationMode = 0;
        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> VideoEditActivity.saveComplete, 30000));
        for (int i = 0; i < 8; i++) {
            assertEquals(activity.save_lay.getWidth(), BitmapFactory.decodeFile(new File(frames, "anim" + i + ".jpg").getPath()).getWidth());
        }
        // With 8 lyric lines, mode 0 must write anim0 to anim7 and no ninth frame.
        assertFalse(new File(frames, "anim8.jpg").exists());
        assertTrue(activity.add_text_lay1.getChildCount() > 0);
    }

    @Test
    public void capturedStyleWritesThirtyFourFramesALine() throws Exception {
        VideoEditActivity.animationMode = 6;
        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        // anim33 is the 34th frame, counting from anim0.
        assertTrue(AppHost.idleUntil(() -> new File(frames, "anim33.jpg").exists(), 30000));
        assertEquals(activity.save_lay.getWidth(), BitmapFactory.decodeFile(new File(frames, "anim0.jpg").getPath()).getHeight());
        assertTrue(activity.add_text_lay1.getChildCount() > 0);
        activity.onBackPressed();
    }

    @Test
    public void playPauseKeepsTheSaveRunsReveals() throws Exception {
        // The file is rewritten before the activity is built, so the editor gets these 8 longer
        // lines.
        try (FileWriter out = new FileWriter(SelectLyricsActivity.selectedLyrics)) {
            for (int i = 1; i <= 8; i++) {
                out.write("Happy birthday to you, happy birthday dear friend, happy birthday to you " + i + "\n");
            }
        }
        VideoEditActivity.animationMode = 1;
        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> activity.add_text_lay.getChildCount() > 1, 10000));
        activity.findViewById(R.id.play_pause).performClick();
        // idleFor moves the main looper's clock on by one second and runs what falls due; after
        // that every child of add_text_lay must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < activity.add_text_lay.getChildCount(); i++) {
            assertEquals(View.VISIBLE, activity.add_text_lay.getChildAt(i).getVisibility());
        }
        activity.onBackPressed();
    }

    @Test
    public void cornerChangeDropsTheWaitingSnapshot() throws Exception {
        VideoEditActivity.animationMode = 0;
        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        // The corner changes after 500 ms of looper time, then 800 ms more run; the real 500 ms
        // sleep gives work off the main thread time to finish, and the last idle runs what it
        // posted. anim0 must still be missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.findViewById(R.id.top_left).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(frames, "anim0.jpg").exists());
    }

    @Test
    public void randomAgainRestartsTheRun() throws Exception {
        VideoEditActivity.animationMode = 0;
        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        // Random is pressed right after setup, yet a run must still produce anim0 within the limit
        // of 10000.
        activity.findViewById(R.id.random).performClick();
        assertTrue(AppHost.idleUntil(() -> new File(frames, "anim0.jpg").exists(), 10000));
    }

    @Test
    public void captureThreadRestartsOnTheUiThread() throws Exception {
        VideoEditActivity.animationMode = 0;
        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A single-thread executor runs the calls off the main thread; get() waits for each and
        // rethrows any failure wrapped in ExecutionException.
        ExecutorService capture = Executors.newSingleThreadExecutor();
        // From that thread, capturing a new View that is not attached must give null.
        assertNull(capture.submit(() -> activity.captureViewBitmap(new View(activity))).get());
        VideoEditActivity.capturedFrames.clear();
        // SaveFramesTask is an inner class, so it is built from the activity; with capturedFrames
        // emptied, onPreExecute runs on the test thread and doInBackground on the executor's.
        VideoEditActivity.SaveFramesTask task = activity.new SaveFramesTask();
        task.onPreExecute();
        capture.submit(() -> task.doInBackground()).get();
        capture.shutdown();
        // Idling runs whatever the background step posted to the main looper; with no frames,
        // savedImageCount must stay 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.savedImageCount);
    }

    @Test
    public void themePickSetsTheStyleAndTextColour() throws Exception {
        VideoEditActivity.animationMode = 0;
        // The editor is built first so the static lyric_txt1 and lyric_txt2 views exist when the
        // pickers apply to them.
        Robolectric.buildActivity(VideoEditActivity.class).setup();
        for (int style : new int[]{4, 5}) {
            SelectThemeActivity theme = Robolectric.buildActivity(SelectThemeActivity.class).setup().get();
            GridView grid = theme.findViewById(R.id.stylelist);
            assertEquals(8, grid.getAdapter().getCount());
            // A null view with position and id both set to the style acts as a tap on that cell;
            // style 4 must give black lyric text and style 5 white.
            grid.performItemClick(null, style, style);
            assertEquals(style, VideoEditActivity.animationMode);
            assertEquals(style == 4 ? Color.BLACK : Color.WHITE, VideoEditActivity.lyric_txt2.getCurrentTextColor());
            assertTrue(theme.isFinishing());
        }
    }

    @Test
    public void fontPickAppliesToBothLyricViews() throws Exception {
        VideoEditActivity.animationMode = 0;
        Robolectric.buildActivity(VideoEditActivity.class).setup();
        Typeface before = VideoEditActivity.lyric_txt1.getTypeface();
        SelectFontStyleActivity fonts = Robolectric.buildActivity(SelectFontStyleActivity.class).setup().get();
        GridView grid = fonts.findViewById(R.id.stylelist);
        assertEquals(17, grid.getAdapter().getCount());
        // Picking entry 3 must change lyric_txt1's typeface and give lyric_txt2 the very same
        // Typeface object.
        grid.performItemClick(null, 3, 3);
        assertNotSame(before, VideoEditActivity.lyric_txt1.getTypeface());
        assertSame(VideoEditActivity.lyric_txt1.getTypeface(), VideoEditActivity.lyric_txt2.getTypeface());
        assertTrue(fonts.isFinishing());
    }

    @Test
    public void saveDialogRejectsAnEmptyName() throws Exception {
        VideoEditActivity.animationMode = 0;
        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        activity.findViewById(R.id.done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.entertext);
        assertTrue(name.getText().toString().startsWith("birthdaylyricvideo_"));
        name.setText("");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Enter Name", name.getError().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void capsSettingToggles() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ImageView icon = settings.findViewById(R.id.img_all_cap);
        settings.findViewById(R.id.lay1).performClick();
        // A new CapsSettings is built for each check, so the toggle must keep its value outside
        // the screen; the first click giving true means the setting starts off.
        assertTrue(new com.CapsSettings(settings).isAllCaps());
        assertEquals(R.drawable.toggle1_on, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.lay1).performClick();
        assertFalse(new com.CapsSettings(settings).isAllCaps());
    }
}
