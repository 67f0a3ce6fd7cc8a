/*
 * Shows a preview dialog for a lyrics track and then moves on to VideoEditActivity. onCreate
 * builds the page list, replaces the shared static MediaPlayer and loads one shared interstitial
 * ad. showLyricsDialog then plays videoPath in a dialog, and updateProgress refreshes the dialog's
 * time labels and seek bar every 10 ms through progressHandler. The player, dialog views, ad and
 * current activity all live in static fields, so onCreate must run before showLyricsDialog, and
 * showLyricsDialog must run before updateProgress. Cancelling the dialog resets the player and
 * stops the refresh loop, and onDestroy releases the player only while this instance is still the
 * current one.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.LyricsBackClickListener;
import com.DotClickListener;
import com.InterstitialLoadListener;
import com.LyricsPagerAdapter;
import com.PlayCompletionListener;
import com.BaseActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SelectLyricsActivity extends BaseActivity {


    /**
     * Records which path triggered the interstitial: 1 for the dialog's OK button, 0 for a back
     * press.
     */
    public static int adTarget;
    public static Activity currentActivity;
    /**
     * Shared across instances: onCreate builds it only when it is null, and onDestroy sets it back
     * to null.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Handed to setDataSource in showLyricsDialog, so it must be set before the dialog opens.
     */
    public static String videoPath;
    /**
     * One player shared by every instance. onCreate releases the previous player before replacing
     * it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * These four views belong to the most recently opened dialog, and updateProgress writes to
     * them on each tick.
     */
    public static ImageView playPauseButton;
    public static TextView startTimeText;
    public static TextView endTimeText;
    public static SeekBar seekBar;
    /**
     * updateProgress posts this runnable again each time it runs, so once started it keeps running
     * until removeCallbacks is called with it.
     */
    public static Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };
    /**
     * The no-argument Handler is bound to the Looper of the thread that first loads this class.
     */
    public static Handler progressHandler = new Handler();

    public static String selectedLyrics;
    public ImageView backButton;
    public static ProgressDialog loadingDialog;

    public ViewPager viewPager;
    public LyricsPagerAdapter pagerAdapter;
    /**
     * Indexed in step with dotViews: entry i is the highlighted or plain icon for dot i.
     */
    public int[] dotSelectedIcons = new int[0];
    public int[] dotIcons = new int[0];
    public ArrayList<ImageView> dotViews = new ArrayList<>();
    public HorizontalScrollView scrollView;
    public LinearLayout childLayout;

    /**
     * Opens the preview dialog for the track at videoPath, with the given title. Needs onCreate to
     * have set currentActivity and mediaPlayer first.
     */
    public static void showLyricsDialog(String title) {
        final Dialog dialog = new Dialog(currentActivity);
        // The window background is made transparent so only the layout's own shapes show.
        // FEATURE_NO_TITLE has to be requested before setContentView, and the order here keeps
        // that rule.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.selcte_lyrics);
        TextView txtTitle = dialog.findViewById(R.id.title);
        txtTitle.setText(title);
        txtTitle.setTypeface(null);
        startTimeText = dialog.findViewById(R.id.start_time);
        endTimeText = dialog.findViewById(R.id.end_time);
        playPauseButton = dialog.findViewById(R.id.play_pause);
        seekBar = dialog.findViewById(R.id.player_seek);
        // A player left from an earlier dialog is put back into the Idle state, because
        // setDataSource only works from Idle. The old refresh loop is removed so that two loops
        // never post at the same time.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            progressHandler.removeCallbacks(progressRunnable);
        }
        try {
            // prepare() is synchronous, so getDuration is valid right after it. Any failure here
            // is only printed, the dialog still opens, and the labels keep their layout text.
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setOnCompletionListener(new PlayCompletionListener(playPauseButton));
            // The seek bar works in milliseconds: its max is the track duration, so a progress
            // value can go straight to seekTo.
            seekBar.setMax(mediaPlayer.getDuration());
            // Starts the 10 ms refresh loop.
            updateProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final CardView cancel = dialog.findViewById(R.id.cancel);
        final CardView ok = dialog.findViewById(R.id.ok);
        dialog.show();
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles playback and swaps the icon to show what the next tap will do.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.play_01);
                } else {
                    mediaPlayer.start();
                    playPauseButton.setImageResource(R.drawable.pause_01);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player. Updates from updateProgress arrive with
                // fromUser false, so they never feed back into seekTo.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() is used rather than dismiss() so that the cancel listener below runs
                // and resets the player.
                dialog.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling the dialog first stops playback through the cancel listener. adTarget
                // is set to 1 before the ad is shown, and when the ad is shown this handler does
                // not start VideoEditActivity.
                dialog.cancel();
                adTarget = 1;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    return;
                }
                currentActivity.startActivity(new Intent(currentActivity, VideoEditActivity.class));
            }
        });
        // The player is prepared but not yet playing, so this click starts playback and switches
        // to the pause icon as soon as the dialog opens.
        playPauseButton.performClick();
        // Runs after either button and after a back press on the dialog, because each of these
        // cancels it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    progressHandler.removeCallbacks(progressRunnable);
                }
            }
        });
    }

    // Refreshes the time labels and seek bar, then schedules itself again.
    public static void updateProgress() {
        // Both values are in milliseconds. Each label shows whole minutes and the seconds left
        // over: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as 02:05. Minutes are
        // not wrapped into hours, so a 65-minute track shows 65:00.
        int durationMillis = mediaPlayer.getDuration();
        int progressMillis = mediaPlayer.getCurrentPosition();
        endTimeText.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(durationMillis),
                TimeUnit.MILLISECONDS.toSeconds(durationMillis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(durationMillis))));
        startTimeText.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(progressMillis),
                TimeUnit.MILLISECONDS.toSeconds(progressMillis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(progressMillis))));
        // Reads the position again instead of reusing progressMillis.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        // With a 10 ms delay this refreshes about 100 times a second while the loop runs. It
        // relies on showLyricsDialog having set all four views.
        progressHandler.postDelayed(progressRunnable, 10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_lyrics);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);
        // Kept in a static field so that showLyricsDialog can build its dialog and start
        // VideoEditActivity from this screen.
        currentActivity = this;
        scrollView = this.findViewById(R.id.scrollView);
        childLayout = this.findViewById(R.id.childLay);
        viewPager = this.findViewById(R.id.viewPager);
        pagerAdapter = new LyricsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Highlights the dot for the selected page. dotViews, dotIcons and dotSelectedIcons are
        // never filled, so a page without a dot has nothing to highlight.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Resets every dot to its plain icon, then highlights the selected dot and scrolls
                // the strip so that dot is in view.
                for (int i = 0; i < dotViews.size(); i++) {
                    dotViews.get(i).setImageResource(dotIcons[i]);
                }
                if (position < dotViews.size()) {
                    dotViews.get(position).setImageResource(dotSelectedIcons[position]);
                    scrollView.requestChildFocus(childLayout, dotViews.get(position));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With no dots this passes 0, which ViewPager raises to its default of one page on each
        // side.
        viewPager.setOffscreenPageLimit(dotViews.size());
        for (int i = 0; i < dotViews.size(); i++) {
            // Each dot gets a listener built with this activity and the dot's index.
            dotViews.get(i).setOnClickListener(new DotClickListener(this, i));
        }
        backButton = this.findViewById(R.id.dBack);
        backButton.setOnClickListener(new LyricsBackClickListener(this));

        // A new player is created for each screen instance and replaces the static reference,
        // once the old player is released.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Only creates and loads an ad when no shared ad exists. The load listener is given this
        // activity.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_Interstitial));
            interstitialAd.loadAd();
            interstitialAd.setAdListener(new InterstitialLoadListener(SelectLyricsActivity.this));

        }
    }

    @Override
    public void onBackPressed() {
        // A back press marks path 0. If the ad is ready it is shown and the activity does not
        // finish here.
        adTarget = 0;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        // A destroyed ad can't be shown again, so the next screen builds a new one.
        interstitialAd = null;
        // Only the instance that owns the current player stops the loop and releases the player.
        // An older instance destroyed after a newer one has replaced mediaPlayer leaves that
        // player alone.
        if (currentActivity == this) {
            progressHandler.removeCallbacks(progressRunnable);
            mediaPlayer.release();
        }
    }
}
