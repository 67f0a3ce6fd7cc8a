/*
 * Plays a just-saved video, shows its position on a read-only seek bar, and shares the file to
 * chosen apps through a FileProvider content URI. onCreate takes the path from the launching
 * intent, asks the media scanner to index it, deletes files containing "temp" in the app's Video
 * folder, probes the video's size to pick the layout, then starts playback and a 10 ms progress
 * loop. onClick builds one share intent per tapped row, while the home and album buttons leave
 * through onBackPressed or the creations list. onDestroy stops the progress loop and destroys the
 * banner ad.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.Share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.ActivityHelper;
import com.BannerAdListener;
import com.SharedState;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.MyCreation.MyCreationActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.StartActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PlaySaveVideoActivity extends Activity implements View.OnClickListener {
    public ImageView albumView;
    public ImageView homeButton;
    public RelativeLayout mainLayout;
    public ImageView playPauseButton;
    public TextView endTimeText;
    public SeekBar seekBar;
    public TextView startTimeText;
    /**
     * Runs the delayed resumeTask posted from onResume.
     */
    public Handler uiHandler = new Handler();
    /**
     * Drives the updateProgress loop; onDestroy removes its pending callbacks.
     */
    public Handler progressHandler = new Handler();
    public VideoView videoView;
    public File[] videoFiles = null;
    public LinearLayout whatsAppLayout;
    public LinearLayout facebookLayout;
    public LinearLayout instagramLayout;
    public LinearLayout moreLayout;

    /**
     * Absolute path of the video being played and shared, taken from the "outpath" intent extra in
     * onCreate.
     */
    public String videoPath;

    public NativeBannerAd nativeBannerAd;

    public PlaySaveVideoActivity() {
        new NativeAdViewAttributes();
    }

    @Override
    public void onClick(View v) {

        // The authority must match the FileProvider declared in the manifest; getUriForFile throws
        // IllegalArgumentException when the file lies outside that provider's configured paths,
        // and it runs for every click, before the switch.
        Uri outputFileUri = FileProvider.getUriForFile(PlaySaveVideoActivity.this,
                getPackageName() + ".provider", new File(videoPath));

        switch (v.getId()) {
            case R.id.llWhatsApp:
                // Each app-specific case limits the send to one package, grants the receiver read
                // access to the content URI, and attaches a store link as text; when that app is
                // not installed startActivity throws ActivityNotFoundException and a toast is
                // shown instead.
                Intent whatsAppIntent = new Intent(Intent.ACTION_SEND);
                whatsAppIntent.setType("video/*");
                whatsAppIntent.setPackage("com.whatsapp");
                whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "Download app from Store : \n market://details?id=" + getPackageName());
                whatsAppIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                try {
                    startActivity(whatsAppIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(PlaySaveVideoActivity.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llfacebook:
                Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                facebookIntent.setType("video/*");
                facebookIntent.setPackage("com.facebook.katana");
                facebookIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                facebookIntent.putExtra(Intent.EXTRA_TEXT, "Download app from Store : \n market://details?id=" + getPackageName());
                facebookIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                try {
                    startActivity(facebookIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(PlaySaveVideoActivity.this, "FB have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llinstagram:
                Intent instagramIntent = new Intent(Intent.ACTION_SEND);
                instagramIntent.setType("video/*");
                instagramIntent.setPackage("com.instagram.android");
                instagramIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                instagramIntent.putExtra(Intent.EXTRA_TEXT, "Download app from Store : \n market://details?id=" + getPackageName());
                instagramIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                try {
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(PlaySaveVideoActivity.this, "instagram have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llmore:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download app from Store : \n market://details?id=" + getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(PlaySaveVideoActivity.this, "try again", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_video);
        new ActivityHelper(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        this.videoView = findViewById(R.id.bg_video);
        this.albumView = findViewById(R.id.album);
        this.homeButton = findViewById(R.id.home);
        this.mainLayout = findViewById(R.id.main);
        this.startTimeText = findViewById(R.id.start_time);
        this.endTimeText = findViewById(R.id.end_time);
        this.playPauseButton = findViewById(R.id.play_pause);
        this.seekBar = findViewById(R.id.player_seek);
        this.whatsAppLayout = findViewById(R.id.llWhatsApp);
        this.whatsAppLayout.setOnClickListener(this);
        this.facebookLayout = findViewById(R.id.llfacebook);
        this.facebookLayout.setOnClickListener(this);
        this.instagramLayout = findViewById(R.id.llinstagram);
        this.instagramLayout.setOnClickListener(this);
        this.moreLayout = findViewById(R.id.llmore);
        this.moreLayout.setOnClickListener(this);

        String path = String.valueOf(new File(
                Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/Video").getAbsoluteFile());
        videoPath = path + File.separator + "video_" + formatDate(System.currentTimeMillis()) + ".mp4";

        // The path passed by the caller replaces the generated one
        videoPath = getIntent().getStringExtra("outpath");
        // Indexes the saved file so media apps can see it; the null callback means no completion
        // is reported back.
        MediaScannerConnection.scanFile(this, new String[]{videoPath}, new String[]{"video/*"}, null);

        // Deletes every file in the app's Video folder whose name contains "temp", regardless of
        // extension; nothing is deleted when the folder is not a directory.
        File storage = Environment.getExternalStorageDirectory();
        File videoFolder = new File(storage, getString(R.string.app_name) + "/" + "Video");
        if (videoFolder.isDirectory()) {
            this.videoFiles = videoFolder.listFiles();
            for (int i = 0; i < this.videoFiles.length; i++) {
                if (this.videoFiles[i].getName().contains("temp")) {
                    this.videoFiles[i].delete();
                }
            }
        }
        // A throwaway MediaPlayer is prepared synchronously only to read the video's dimensions;
        // if the source cannot be opened the exception is logged, the layout keeps its defaults
        // and the album button stays hidden.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            // Portrait video (width smaller than height) gets a zero height with weight 9.1, so
            // the player area takes its height from its weight share of the parent rather than a
            // fixed size.
            if (mediaPlayer.getVideoWidth() < mediaPlayer.getVideoHeight()) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams.weight = 9.1f;
                this.mainLayout.setLayoutParams(layoutParams);
            }
            this.albumView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Released on both paths because the probe is no longer needed once the layout is chosen.
        mediaPlayer.release();
        try {

            this.videoView.setVideoPath(videoPath);
            this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    PlaySaveVideoActivity.this.playPauseButton.setImageResource(R.drawable.play);
                    PlaySaveVideoActivity.this.seekBar.setProgress(0);
                }
            });
            // Playback starts automatically; the completion listener resets the button to the play
            // icon and the bar to 0.
            this.videoView.start();
            // Starts the self-reposting progress loop once per onCreate.
            updateProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        new File(videoPath);
        this.homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlaySaveVideoActivity.this, MyCreationActivity.class);
                // CLEAR_TOP brings an existing creations screen in the back stack forward and
                // clears activities above it, and this screen finishes so it is not returned to.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PlaySaveVideoActivity.this.startActivity(intent);
                PlaySaveVideoActivity.this.finish();
            }
        });
        this.playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes any background drawable on the video view before toggling, so the
                // rendered video is not covered.
                PlaySaveVideoActivity.this.videoView.setBackgroundDrawable(null);
                if (PlaySaveVideoActivity.this.videoView.isPlaying()) {
                    PlaySaveVideoActivity.this.videoView.pause();
                    PlaySaveVideoActivity.this.playPauseButton.setImageResource(R.drawable.play);
                    return;
                }
                PlaySaveVideoActivity.this.videoView.start();
                PlaySaveVideoActivity.this.playPauseButton.setImageResource(R.drawable.pause);
            }
        });

        // The bar only displays progress; the user cannot drag it to seek.
        seekBar.setEnabled(false);

        // The ad loads asynchronously and BannerAdListener receives its callbacks; the ad is
        // destroyed in onDestroy.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner_2));
        BannerAdListener nativeAdListener = new BannerAdListener(this);
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();
    }

    /**
     * Builds a 24-hour day-month-year_hour-minute-second stamp in the default time zone, using
     * hyphens and an underscore so it can sit inside a file name.
     */
    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss").format(new Date(timeMillis)).toUpperCase();
    }

    public Runnable updateProgressTask = new Runnable() {
        @Override
        public void run() {
            PlaySaveVideoActivity.this.updateProgress();
        }
    };

    /**
     * Each call posts the next one 10 ms later, so once started the loop keeps running until
     * onDestroy removes it. Calling this again starts a second chain.
     */
    public void updateProgress() {
        this.seekBar.setMax(this.videoView.getDuration());
        // Both labels show whole minutes and the leftover seconds: a position of 125000 ms gives 2
        // minutes and 125 - 120 = 5 seconds, shown as "02:05"; minutes are not capped at 59, so
        // 3725000 ms shows "62:05".
        this.startTimeText.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(this.videoView.getCurrentPosition()), TimeUnit.MILLISECONDS.toSeconds(this.videoView.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.videoView.getCurrentPosition()))));
        this.endTimeText.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(this.videoView.getDuration()), TimeUnit.MILLISECONDS.toSeconds(this.videoView.getDuration()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.videoView.getDuration()))));
        // The bar's max is the duration in milliseconds, so progress is set in the same unit with
        // no scaling.
        this.seekBar.setProgress(this.videoView.getCurrentPosition());
        this.progressHandler.postDelayed(this.updateProgressTask, 10);
    }

    public Runnable resumeTask = new Runnable() {
        @Override
        public void run() {
            boolean saveRequested = VideoEditActivity.saveRequested;
        }
    };

    // The first back press returns to the start screen
    @Override
    public void onBackPressed() {
        // SharedState.selectedIndex is shared static state: at 0 it becomes 1 and the start screen
        // opens; at any other value playback stops, this screen closes and the index goes back to
        // 0. The home button reaches the same logic.
        if(SharedState.selectedIndex==0){
            SharedState.selectedIndex += 1;
            startActivity(new Intent(this, StartActivity.class));
            finish();
        }else {
            this.videoView.stopPlayback();
            finish();
            SharedState.selectedIndex=0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending callback ends the 10 ms loop, which would otherwise keep reposting
        // itself after the activity is gone.
        this.progressHandler.removeCallbacks(this.updateProgressTask);
        if (this.nativeBannerAd != null) {
            this.nativeBannerAd.destroy();
        }
    }

    @Override
    public void onPause() {
        // Pauses playback, clears the background and shows the play icon so the button matches the
        // paused state; playback is not restarted on resume.
        this.videoView.pause();
        this.videoView.setBackgroundDrawable(null);
        this.playPauseButton.setImageResource(R.drawable.play);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts resumeTask to run 3 seconds later on uiHandler.
        this.uiHandler.postDelayed(this.resumeTask, 3000);
    }
}
