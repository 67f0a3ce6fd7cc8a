/*
 * Tests export and the saved-video screens. setUp prepares the editor, copies the bundled song to
 * SelectLyricsActivity.videoPath and names the output party. export runs FinalizeVideoTask over
 * the anim frames written by frames, then checks the mp4 file, the hand-off to
 * PlaySaveVideoActivity and the file's tracks. The remaining tests cover sharing, the
 * MyCreationActivity list, deleting from it, and its empty state.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.CommonUtils;
import com.FinalizeVideoTask;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.MyCreation.MyCreationActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.Share.PlaySaveVideoActivity;

import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveVideoTest {
    private File videos;
    private VideoEditActivity editor;

    @Before
    public void setUp() throws Exception {
        VideoEditTest.prepareEditor();
        // Copies the bundled mp3 to SelectLyricsActivity.videoPath; export later expects exactly
        // one audio track in the result.
        CommonUtils.copyStream(RuntimeEnvironment.getApplication().getAssets().open("songs/Happy Birthday.mp3"),
                new File(SelectLyricsActivity.videoPath));
        videos = new File(Environment.getExternalStorageDirectory(), "BirthdayLyricalVideoStatusMaker/Video");
        // Built but not started. The videoName party makes the output Video/party.mp4.
        editor = Robolectric.buildActivity(VideoEditActivity.class).get();
        editor.videoName = "party";
        // Robolectric's native graphics look up their JNI classes on the first decode from a file
        // descriptor, which aborts on a background thread: the list's Glide thumbnails would be
        // first, so one decode runs on this thread.
        try (FileInputStream in = new FileInputStream(AppHost.photo("DCIM", "first.jpg", 8, 8, Color.RED))) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        }
    }

    /**
     * Writes count frames of 64 by 64, named anim0 onward, into temp/temp under the app folder,
     * each slightly different in colour.
     */
    private void frames(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            AppHost.photo("BirthdayLyricalVideoStatusMaker/temp/temp", "anim" + i + ".jpg", 64, 64, Color.rgb(i % 255, 80, 160));
        }
    }

    private DemuxerTrackMeta export(String rate) throws Exception {
        FinalizeVideoTask task = new FinalizeVideoTask(editor, rate);
        // get waits for the background work to finish. The main looper is then idled so the task's
        // main-thread completion has run before the result is checked.
        task.execute();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        File video = new File(videos, "party.mp4");
        assertTrue(video.exists());
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PlaySaveVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), next.getStringExtra("outpath"));
        assertTrue(editor.isFinishing());
        MP4Demuxer demuxer = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(video));
        // Exactly one audio track must sit alongside the video track.
        assertEquals(1, demuxer.getAudioTracks().size());
        return demuxer.getVideoTrack().getMeta();
    }

    @Test
    public void eightStillsMakeAThirtySecondVideo() throws Exception {
        frames(8);
        // 0.26 frames per second is 13/50, so each still lasts 50/13 ≈ 3.85 s and eight stills
        // take 400/13 ≈ 30.8 s.
        DemuxerTrackMeta meta = export("0.26");
        assertEquals(8, meta.getTotalFrames());
        assertEquals(8 * 50 / 13.0, meta.getTotalDuration(), 0.01);
    }

    @Test
    public void capturedFramesMakeANineFpsVideo() throws Exception {
        frames(272);
        // At 9 frames per second, 272 frames last 272/9 ≈ 30.2 s.
        DemuxerTrackMeta meta = export("9");
        assertEquals(272, meta.getTotalFrames());
        assertEquals(272 / 9.0, meta.getTotalDuration(), 0.01);
    }

    @Test
    public void shareSendsAContentUri() throws Exception {
        videos.mkdirs();
        File video = new File(videos, "party.mp4");
        video.createNewFile();
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created while the screen starts, so the test can check that
        // the first one ends up released.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<PlaySaveVideoActivity> controller = Robolectric.buildActivity(PlaySaveVideoActivity.class,
                new Intent().putExtra("outpath", video.getAbsolutePath())).setup();
        PlaySaveVideoActivity share = controller.get();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        share.findViewById(R.id.llmore).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("video/*", sent.getType());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The video is shared as a content Uri from the app's own provider, packageName +
        // .provider, rather than as a file path.
        assertEquals(share.getPackageName() + ".provider", uri.getAuthority());
        share.findViewById(R.id.album).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
        // After destroy, no progress update may still be queued on the handler.
        assertFalse(share.progressHandler.hasCallbacks(share.updateProgressTask));

        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = creations.findViewById(R.id.lstfavouriteVideo);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.btnShare).performClick();
        // The list's share button starts a chooser whose EXTRA_INTENT is the send intent.
        Intent chosen = shadowOf(creations).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", chosen.getType());
    }

    @Test
    public void myCreationsListsAndDeletes() throws Exception {
        videos.mkdirs();
        // Two empty files are enough to make two rows, since the list is built from the files in
        // the folder.
        new File(videos, "one.mp4").createNewFile();
        new File(videos, "two.mp4").createNewFile();
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = creations.findViewById(R.id.lstfavouriteVideo);
        assertEquals(2, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        // Delete opens a confirm dialog. Its positive button removes the file, and idling lets the
        // list refresh before the rows are counted.
        row.findViewById(R.id.btnDelete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(1, videos.list().length);
    }

    @Test
    public void emptyFolderShowsTheEmptyText() {
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // noVideoText is static, so it is read from the class rather than from the activity.
        assertEquals(View.VISIBLE, MyCreationActivity.noVideoText.getVisibility());
        assertEquals(View.GONE, creations.findViewById(R.id.lstfavouriteVideo).getVisibility());
        assertFalse(new File(videos, "x").exists());
    }
}
