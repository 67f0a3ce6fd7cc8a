/*
 * Renders lyric lines with their images into numbered JPEG frames in one of eight styles picked by
 * animationMode, alongside a preview that plays with the song. The preview (lyric_txt2,
 * user_image11, user_image22, add_text_lay1, uiHandler) starts in onCreate and shows one line
 * every 3800 ms while the song plays. The save run (lyric_txt1, user_image1, user_image2,
 * add_text_lay, delayHandler) starts in showCurrentStyle, called from onResume or restartEditor.
 * Each line is snapshotted and written by the save tasks, and their savedImageCount picks the next
 * line until 272 frames, or 8 in style 0, set saveComplete. resetPlayback and resetEditor stop
 * each side, and onPause calls both.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.CapsSettings;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.facebook.ads.NativeBannerAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.SharedState;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.Share.PlaySaveVideoActivity;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.AnimPathComparator;
import com.CaseInsensitiveComparator;
import com.NativeBannerAdListener;
import com.ColorCancelListener;
import com.ColorConfirmListener;
import com.DismissDialogClickListener;
import com.ShowViewRunnable;
import com.TextAnimationStarter;
import com.TextPostRunnable;
import com.FontListAdapter;
import com.FrameChangeRunnable;
import com.SetGravityRunnable;
import com.TextureAssetsLoader;
import com.CenterZoomRunnable;
import com.SkyTextRunnable;
import com.ZoomOutRunnable;
import com.SlideImageZoomRunnable;
import com.FinalizeVideoTask;
import com.StringHelper;
import com.SaveNameCancelListener;
import com.SaveNameClickListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class VideoEditActivity extends Activity {
    /**
     * Set to each new instance in onCreate and used as the context of the toast shown when no
     * lyrics file is set.
     */
    public static Activity currentActivity;
    public static ProgressDialog progressDialog;
    /**
     * Save-side source text. Each style method puts lyricLines[position] here, then copies its
     * typeface and color into the views it builds in add_text_lay; the line-box styles also copy
     * its wrapped lines.
     */
    public static TextView lyric_txt1;
    /**
     * Set by onPause and cleared by restartEditor, the font, theme and settings buttons and the
     * onResume runnable. While it is true, any style method that runs calls resetEditor and
     * returns. A step that arrives after a pause therefore ends the run instead of drawing the
     * next line.
     */
    public static boolean isPaused;
    /**
     * Preview-side counterpart of lyric_txt1, filled from previewLyricLines by playLyricFrames.
     */
    public static TextView lyric_txt2;
    /**
     * Set once the last frame of a run is written: 272 frames, or 8 in style 0. While it is true,
     * resetEditor leaves the frames, tasks and handlers alone, and onResume neither restarts the
     * run nor shows the progress dialog. onCreate and restartEditor clear it.
     */
    public static boolean saveComplete;
    /**
     * When true, a finished run starts FinalizeVideoTask and onResume shows the progress dialog.
     * onPause dismisses that dialog while the run is unfinished. onCreate sets it false.
     */
    public static boolean showPromoOnSave;
    public static int THEME_REQUEST_CODE = 888, FONT_REQUEST_CODE = 999;
    /**
     * Picks one of eight styles, 0 to 7, for both the preview and the save run. Any other value
     * matches no branch in showCurrentStyle, playLyricFrames or the save tasks, so no style step
     * runs.
     */
    public static int animationMode;
    /**
     * Heights scale from a 1920 px reference as (screenHeight * n) / 1920, so 70 becomes 46 on a
     * 1280 px tall screen after integer division.
     */
    public static int screenHeight;
    /**
     * Widths scale from a 1080 px reference as (screenWidth * n) / 1080, so the 25 px text padding
     * becomes 16 on a 720 px wide screen. It also sets the side of the square save_lay, so every
     * saved frame is screenWidth pixels square.
     */
    public static int screenWidth;
    /**
     * Hand-off between the save tasks. CaptureFramesTask fills it with one line's 34 snapshots,
     * and SaveFramesTask copies it in onPreExecute and clears it afterwards. Each style method and
     * resetEditor clear it before new work.
     */
    public static ArrayList<Bitmap> capturedFrames = new ArrayList<Bitmap>();
    /**
     * When true, each line's text goes to the corner its index picks: 0 and 4 top-left, 1 and 5
     * top-right, 2 and 6 bottom-right, 3 and 7 bottom-left. When false, every line uses
     * chosenPosition from the corner buttons. It is static, so onCreate resets it to true.
     */
    public static boolean randomPosition = true;
    /**
     * Set true by the done button when the save-name dialog opens.
     */
    public static boolean saveRequested = false;

    /**
     * The first eight drive the save side's user_image1 and user_image2, and the eight with Text
     * in their names drive the preview's user_image11 and user_image22. The cross_come_image sets
     * split the same way: imageOne to imageFour for the save side, textOne to textFour for the
     * preview. Each side has its own instances of the same resources, so cancelAnimations and
     * cancelTextAnimations each stop one side without touching the other.
     */
    public Animation zoomLeftAnim, zoomRightAnim, zoomUpAnim, zoomBottomAnim,
            moveLeftAnim, moveRightAnim, moveUpAnim, moveBottomAnim,
            zoomLeftTextAnim, zoomRightTextAnim, zoomUpTextAnim,
            zoomBottomTextAnim, moveRightTextAnim, moveLeftTextAnim,
            moveUpTextAnim, moveBottomTextAnim, textOneAnim, textTwoAnim,
            textThreeAnim, textFourAnim, imageOneAnim, imageTwoAnim,
            imageThreeAnim, imageFourAnim, zoomImageAnim, spareAnimB7;
    /**
     * fadeZoomAnim and zoomImageAnim load the same center_zoom_image resource, for the preview and
     * the save side. zoomOutTextAnim and zoomOutAnim pair up the same way, as do
     * slideImageZoomTextAnim and slideImageZoomAnim. centerZoomAnim, centerZoomRotateAnim and
     * zoomInTextAnim are loaded anew by the style that uses them.
     */
    public Animation fadeZoomAnim, spareAnimF2, centerZoomAnim,
            zoomOutTextAnim, zoomOutAnim, slideImageZoomTextAnim,
            slideImageZoomAnim, spareAnimI, centerZoomRotateAnim, zoomInTextAnim;
    /**
     * showCrossStyle reloads the four Cross fields on every call, and style 3 of playLyricFrames
     * reloads the four Text fields, so each new corner text view gets a fresh animation.
     * cancelAnimations cancels the Cross ones once they are set.
     */
    public Animation topLeftCrossAnim, topRightCrossAnim, bottomLeftCrossAnim,
            bottomRightCrossAnim, spareAnimH, spareAnimJ, spareAnimK, spareAnimL, topLeftTextAnim,
            topRightTextAnim, bottomLeftTextAnim, bottomRightTextAnim,
            spareAnimN, spareAnimT;
    /**
     * Loaded by showBlackSlideBox for each line: slideFromBotAnim for the top corners,
     * slideFromTopAnim for the bottom ones.
     */
    public Animation slideFromBotAnim, slideFromTopAnim;

    /**
     * Corner index set by the four corner buttons, in the numbering the style methods use: 0
     * top-left, 1 top-right, 2 bottom-right, 3 bottom-left. It replaces the line index only while
     * randomPosition is false.
     */
    public int chosenPosition;
    /**
     * Progress dialog built by showProDialog. onPause dismisses it and sets it to null while an
     * unfinished run has showPromoOnSave set.
     */
    public Dialog proDialog;
    /**
     * captureViewBitmap sets viewBitmap and tempBitmap on the capture thread; currentFrame holds
     * the latest snapshot in CaptureFramesTask's loop.
     */
    public Bitmap currentFrame, viewBitmap, tempBitmap;
    public MediaPlayer musicPlayer;
    /**
     * showProDialog stores its started timer in progressTimer, which onPause cancels. It also
     * stores it in fastProgressTimer for style 0 or slowProgressTimer for the others.
     */
    public CountDownTimer progressTimer, fastProgressTimer, slowProgressTimer;
    public ImageView backButton, done, styleButton, positionButton, colorButton,
            themeButton, settingButton, topLeftButton, topRightButton, bottomLeftButton,
            bottomRightButton, randomButton;
    /**
     * user_image1 and user_image2 are the save side's two image layers; user_image11 and
     * user_image22 are the preview's. Styles 1 to 3 alternate lines between the two layers of a
     * side. Styles 4 to 7 hide the first layer and use only the second.
     */
    public ImageView user_image1, user_image11, user_image2, user_image22;
    public ImageView play_pause, image_preview;
    /**
     * add_text_lay receives the save side's generated text views and add_text_lay1 the preview's.
     * gravity_lay holds the corner buttons and is shown or hidden by the position button.
     */
    public LinearLayout add_text_lay, add_text_lay1, gravity_lay;
    /**
     * save_lay is the area each saved frame is taken from, sized as a screenWidth square in
     * onCreate. save_lay2 is the preview's square, given the style's background color by
     * playLyricFrames.
     */
    public RelativeLayout rel, contain_lay, save_lay, save_lay2;
    public SeekBar proSeekBar;
    public TextView txt_pro;
    public CapsSettings capsSettings;
    public NativeBannerAd nativeBannerAd;
    public ImageLoader imageLoader;
    /**
     * The latest save tasks, kept so resetEditor can cancel them. Every style method except
     * showRedLineBoxes starts a fresh CaptureFramesTask, which starts its own SaveFramesTask when
     * it finishes.
     */
    public CaptureFramesTask captureTask;
    public SaveFramesTask saveTask;
    public ColorPicker colorPicker;
    public OpacityBar opacityBar;
    public SVBar svBar;
    /**
     * Set in onCreate from SelectLyricsActivity.selectedLyrics. While it is null, no lyrics are
     * read, the preview is not started and onResume skips the save run.
     */
    public File lyricsFile;
    public String videoName;
    /**
     * lyricLines and previewLyricLines are two arrays split from the same file text, one for each
     * side. fontAssets and textureAssets hold the asset names under fonts and texture, and stay
     * null if listing fails.
     */
    public String[] lyricLines, previewLyricLines, fontAssets, textureAssets;
    /**
     * currentLine and previewLine first hold the line being shown, then the corner index used for
     * layout, which is chosenPosition when randomPosition is false. savedImageCount counts the
     * frames written in the current run and names the next file. frameIndex is the preview's line.
     */
    public int currentLine, previewLine, savedImageCount, frameIndex;

    /**
     * uiHandler drives the preview loop and its text reveals. resetPlayback clears it, which stops
     * both.
     */
    public Handler uiHandler = new Handler();
    /**
     * delayHandler carries the 400 ms style steps, hideAfterDelay and the save run's steps,
     * snapshots, staggered text reveals and restarts. resetEditor clears it along with uiHandler.
     */
    public Handler delayHandler = new Handler();
    /**
     * lineQueue is emptied before each preview step. lineTexts collects the wrapped lines of
     * lyric_txt1 for the box-per-line styles. Every style method and resetEditor clear it, so
     * lines of the previous lyric never reach the next frame.
     */
    public ArrayList<String> lineQueue = new ArrayList<>();
    public ArrayList<String> lineTexts = new ArrayList<String>();
    /**
     * Reused for both directory listings in onCreate; afterwards it holds the listing of the temp
     * folder.
     */
    public File[] tempFiles = null;
    public ArrayList<String> lyricFramePaths = new ArrayList<String>();
    /**
     * Paths of files in the temp subfolder whose names contain anim, the name the save tasks give
     * their frames. onCreate sorts them with AnimPathComparator.
     */
    public ArrayList<String> animFramePaths = new ArrayList<String>();
    /**
     * Given to the color picker as both its old and its current color each time the color dialog
     * opens.
     */
    public int highlightColor = 0xFF80FF00;

    /**
     * Style 3 save step for one line. It starts the line's CaptureFramesTask and swaps in the
     * line's image on the alternating layer with a cross_come_image animation. It then adds one
     * half-width square text view in the line's corner, with a matching corner drawable and
     * cross_come animation. Unlike the other animated styles, the text is built at once rather
     * than 400 ms later.
     */
    public void showCrossStyle(int position) {
        Log.e("Position", "" + position);
        Log.e("SavedImage", "" + savedImageCount);

        // A step that reaches here after onPause ends the run. resetEditor cancels the tasks and,
        // unless saveComplete is set, deletes the frames written so far.
        if (isPaused) {
            resetEditor();
            return;
        }
        // The previous line's animations, text views and buffered frames are cleared before this
        // line's capture starts.
        cancelAnimations();
        add_text_lay.removeAllViews();
        lineTexts.clear();
        capturedFrames.clear();
        captureTask = null;
        captureTask = new CaptureFramesTask();
        // execute runs onPreExecute here and the snapshots on a background thread. Each snapshot
        // is drawn on the UI thread, so the first one cannot be drawn before this method returns
        // and the views below are set.
        captureTask.execute();
        lyric_txt1.setText(lyricLines[position]);
        currentLine = position;
        // Even positions load into user_image1 and odd ones into user_image2, so consecutive lines
        // alternate layers. The animation cycles with the line: 0 and 4 use imageFourAnim, 1 and 5
        // imageThreeAnim, 2 and 6 imageOneAnim, 3 and 7 imageTwoAnim.
        if (position == 0) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(imageFourAnim);
            user_image1.bringToFront();
        } else if (position == 1) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(imageThreeAnim);
            user_image2.bringToFront();
        } else if (position == 2) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(imageOneAnim);
            user_image1.bringToFront();
        } else if (position == 3) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(imageTwoAnim);
            user_image2.bringToFront();
        } else if (position == 4) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(imageFourAnim);
            user_image1.bringToFront();
        } else if (position == 5) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(imageThreeAnim);
            user_image2.bringToFront();
        } else if (position == 6) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(imageOneAnim);
            user_image1.bringToFront();
        } else if (position == 7) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(imageTwoAnim);
            user_image2.bringToFront();
        }
        // fillAfter holds each image at its animation's end state once the animation finishes, so
        // the layer stays in place for the rest of the line's snapshots. It is set on all four,
        // whichever one started.
        imageOneAnim.setFillAfter(true);
        imageTwoAnim.setFillAfter(true);
        imageThreeAnim.setFillAfter(true);
        imageFourAnim.setFillAfter(true);
        add_text_lay.bringToFront();
        String lyricText = lyric_txt1.getText().toString();
        // On a 1080 px screen the text gets 25 px on its two outer sides and 60 px on the
        // horizontal side facing the center. On a 720 px screen these are 16 and 40.
        int textPadding = (screenWidth * 25) / 1080;
        int innerPadding = (screenWidth * 60) / 1080;
        final TextView customTextView = new TextView(VideoEditActivity.this);
        add_text_lay.addView(customTextView);
        add_text_lay.setPadding(0, 0, 0, 0);
        customTextView.setTextSize(20.0f);
        // Half the screen width on each side: 540 by 540 on a 1080 px screen.
        LinearLayout.LayoutParams textParams =
                new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        // With a fixed corner, currentLine is overwritten by chosenPosition, so from here on it
        // names a corner rather than the line shown.
        if (!randomPosition) {
            currentLine = chosenPosition;
        }
        // 0 and 4 go top-left, 1 and 5 top-right, 2 and 6 bottom-right, 3 and 7 bottom-left, each
        // with the matching corner drawable and cross_come animation. A value outside 0 to 7
        // leaves the added view with no corner setup.
        if (currentLine == 0 || currentLine == 4) {
            StringHelper.setGravityAndBackground(add_text_lay, Gravity.LEFT | Gravity.TOP,
                    customTextView, R.drawable.circle_top_left, Gravity.LEFT | Gravity.TOP);
            customTextView.setPadding(textPadding, textPadding, innerPadding, 0);
            topLeftCrossAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come1);
            customTextView.startAnimation(topLeftCrossAnim);
        } else if (currentLine == 1 || currentLine == 5) {
            StringHelper.setGravityAndBackground(add_text_lay, Gravity.RIGHT | Gravity.TOP,
                    customTextView, R.drawable.circle_top_right, Gravity.RIGHT | Gravity.TOP);
            customTextView.setPadding(innerPadding, textPadding, textPadding, 0);
            topRightCrossAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come2);
            customTextView.startAnimation(topRightCrossAnim);
        } else if (currentLine == 2 || currentLine == 6) {
            StringHelper.setGravityAndBackground(add_text_lay, Gravity.RIGHT | Gravity.BOTTOM,
                    customTextView, R.drawable.circle_bottom_right, Gravity.RIGHT | Gravity.BOTTOM);
            customTextView.setPadding(innerPadding, 0, textPadding, textPadding);
            bottomRightCrossAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come4);
            customTextView.startAnimation(bottomRightCrossAnim);
        } else if (currentLine == 3 || currentLine == 7) {
            StringHelper.setGravityAndBackground(add_text_lay, Gravity.LEFT | Gravity.BOTTOM,
                    customTextView, R.drawable.circle_bottom_left, Gravity.LEFT | Gravity.BOTTOM);
            customTextView.setPadding(textPadding, 0, innerPadding, textPadding);
            bottomLeftCrossAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come3);
            customTextView.startAnimation(bottomLeftCrossAnim);
        }
        customTextView.setLayoutParams(textParams);
        customTextView.setTypeface(lyric_txt1.getTypeface());
        customTextView.setTextColor(lyric_txt1.getCurrentTextColor());
        customTextView.setText(lyricText);
        // Each generated view copies the caps setting itself, because the setAllCaps call on
        // lyric_txt1 in onResume does not carry over to new views.
        if (capsSettings.isAllCaps()) {
            customTextView.setAllCaps(true);
        } else {
            customTextView.setAllCaps(false);
        }
    }

    /**
     * Sets up views, sizes and listeners, gathers the line images from the temp folder, reads the
     * lyrics and starts the preview. The save run is not started here; onResume posts it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_11);
        capsSettings = new CapsSettings(VideoEditActivity.this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        currentActivity = VideoEditActivity.this;

        // The shared ImageLoader gets memory caching, disk caching and EXIF orientation as its
        // defaults. loadImageView passes its own freshly built options, which take the place of
        // these defaults for its calls.
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(VideoEditActivity.this);
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        configBuilder.defaultDisplayImageOptions(optionsBuilder.build());
        imageLoader.init(configBuilder.build());

        progressDialog = new ProgressDialog(VideoEditActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        TextView title = findViewById(R.id.title);
        lyric_txt1 = findViewById(R.id.lyric_txt1);
        lyric_txt2 = findViewById(R.id.lyric_txt2);
        rel = findViewById(R.id.rel);

        // Loads a native banner ad with the placement id from resources. NativeBannerAdListener
        // receives this activity, and onDestroy destroys the ad.
        String placementId = getResources().getString(R.string.fb_native_banner_2);
        nativeBannerAd = new NativeBannerAd(VideoEditActivity.this, placementId);
        nativeBannerAd.setAdListener(new NativeBannerAdListener(VideoEditActivity.this));
        nativeBannerAd.loadAd();

        gravity_lay = findViewById(R.id.gravity_lay);
        add_text_lay = findViewById(R.id.add_text_lay);
        add_text_lay1 = findViewById(R.id.add_text_lay1);
        user_image1 = findViewById(R.id.user_image1);
        user_image11 = findViewById(R.id.user_image11);
        user_image2 = findViewById(R.id.user_image2);
        user_image22 = findViewById(R.id.user_image22);
        save_lay = findViewById(R.id.save_lay);
        save_lay2 = findViewById(R.id.save_lay2);
        contain_lay = findViewById(R.id.contain_lay);
        play_pause = findViewById(R.id.play_pause);
        image_preview = findViewById(R.id.image_preview);
        backButton = findViewById(R.id.dBack);
        done = findViewById(R.id.done);
        styleButton = findViewById(R.id.set_style);
        positionButton = findViewById(R.id.set_pos);
        colorButton = findViewById(R.id.set_color);
        themeButton = findViewById(R.id.set_theme);
        settingButton = findViewById(R.id.setting);
        topLeftButton = findViewById(R.id.top_left);
        topRightButton = findViewById(R.id.top_right);
        bottomLeftButton = findViewById(R.id.bottom_left);
        bottomRightButton = findViewById(R.id.bottom_right);
        randomButton = findViewById(R.id.random);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A null typeface makes both texts use the default typeface.
        lyric_txt1.setTypeface(null);
        lyric_txt2.setTypeface(null);

        animFramePaths.clear();
        lyricFramePaths.clear();

        // The save tasks write their frames into the temp subfolder of the app's temp folder.
        // Entries there whose names contain anim are collected from an earlier run.
        File temp = new File(Environment.getExternalStorageDirectory() + File.separator
                + getString(R.string.app_name) + File.separator + getString(R.string.temp_folder)
                + "/temp");
        if (temp.isDirectory()) {
            tempFiles = temp.listFiles();
            // The loop runs from the last entry down, but the sort below decides the final order.
            for (int i = tempFiles.length - 1; i >= 0; --i) {
                if (tempFiles[i].getName().contains("anim")) {
                    animFramePaths.add(tempFiles[i].getAbsolutePath());
                }
            }
            Collections.sort(animFramePaths, new AnimPathComparator(this));
        }

        // Line images sit directly in the temp folder. Any entry whose name contains d is taken;
        // the temp subfolder has no d in its name and is left out.
        File frameFolder = new File(Environment.getExternalStorageDirectory() + File.separator
                + getString(R.string.app_name) + File.separator + getString(R.string.temp_folder));
        if (frameFolder.isDirectory()) {
            tempFiles = frameFolder.listFiles();
            for (int i = tempFiles.length - 1; i >= 0; --i) {
                if (tempFiles[i].getName().contains("d")) {
                    lyricFramePaths.add(tempFiles[i].getAbsolutePath());
                }
            }
            // Sorting with CaseInsensitiveComparator decides which image belongs to which line
            // index.
            Collections.sort(lyricFramePaths, new CaseInsensitiveComparator(this));
        }

        // One player for this activity. startPlayback and resetPlayback reset and reuse it, and
        // onDestroy releases it.
        musicPlayer = new MediaPlayer();

        zoomLeftAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_left);
        zoomRightAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_right);
        zoomUpAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_up);
        zoomBottomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_bot);
        moveRightAnim = AnimationUtils.loadAnimation(this, R.anim.move_right);
        moveLeftAnim = AnimationUtils.loadAnimation(this, R.anim.move_left);
        moveUpAnim = AnimationUtils.loadAnimation(this, R.anim.move_up);
        moveBottomAnim = AnimationUtils.loadAnimation(this, R.anim.move_bot);

        zoomLeftTextAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_left);
        zoomRightTextAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_right);
        zoomUpTextAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_up);
        zoomBottomTextAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_bot);
        moveRightTextAnim = AnimationUtils.loadAnimation(this, R.anim.move_right);
        moveLeftTextAnim = AnimationUtils.loadAnimation(this, R.anim.move_left);
        moveUpTextAnim = AnimationUtils.loadAnimation(this, R.anim.move_up);
        moveBottomTextAnim = AnimationUtils.loadAnimation(this, R.anim.move_bot);

        textOneAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come_image1);
        textTwoAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come_image2);
        textThreeAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come_image3);
        textFourAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come_image4);

        imageOneAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come_image1);
        imageTwoAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come_image2);
        imageThreeAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come_image3);
        imageFourAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come_image4);

        fadeZoomAnim = AnimationUtils.loadAnimation(this, R.anim.center_zoom_image);

        zoomImageAnim = AnimationUtils.loadAnimation(this, R.anim.center_zoom_image);
        zoomOutAnim = AnimationUtils.loadAnimation(this, R.anim.image_zoom_out);
        zoomOutTextAnim = AnimationUtils.loadAnimation(this, R.anim.image_zoom_out);

        slideImageZoomTextAnim = AnimationUtils.loadAnimation(this, R.anim.slide_image_zoom);
        slideImageZoomAnim = AnimationUtils.loadAnimation(this, R.anim.slide_image_zoom);

        // Stopping goes through resetPlayback, which resets the player instead of pausing it. The
        // next press therefore starts the song and the frames from the beginning.
        play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicPlayer.isPlaying()) {
                    resetPlayback();
                } else {
                    startPlayback();
                    play_pause.setImageResource(R.drawable.pause_01);
                }
            }
        });

        // Lists the font and texture asset names and passes them to FontListAdapter and
        // TextureAssetsLoader. Any failure is logged and leaves the arrays null.
        try {
            fontAssets = getResources().getAssets().list("fonts");
            FontListAdapter fontAssetsLoader = new FontListAdapter(getApplicationContext(), fontAssets);
            textureAssets = getResources().getAssets().list("texture");
            TextureAssetsLoader textureAssetsLoader = new TextureAssetsLoader(VideoEditActivity.this, textureAssets);
        } catch (Exception e) {
            e.printStackTrace();
        }

        styleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gravity_lay.setVisibility(View.GONE);
                isPaused = false;
                resetEditor();
                resetPlayback();
                startActivityForResult(new Intent(getApplicationContext(), SelectFontStyleActivity.class),
                        FONT_REQUEST_CODE);
            }
        });

        // Only the preview stops here. A dialog does not pause the activity, so the save run keeps
        // capturing while the color dialog is open.
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gravity_lay.setVisibility(View.GONE);
                isPaused = false;
                resetPlayback();
                final Dialog dialog = new Dialog(VideoEditActivity.this, R.style.WideDialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.pop_color);
                TextView title = dialog.findViewById(R.id.title);
                CardView cancel = dialog.findViewById(R.id.cancel);
                CardView ok = dialog.findViewById(R.id.ok);
                ImageView close = dialog.findViewById(R.id.close);
                title.setTypeface(null);
                colorPicker = dialog.findViewById(R.id.picker);
                svBar = dialog.findViewById(R.id.svbar);
                opacityBar = dialog.findViewById(R.id.opacitybar);
                // Link the saturation/value and opacity bars to the picker
                colorPicker.addSVBar(svBar);
                colorPicker.addOpacityBar(opacityBar);
                // The picker, the saturation-value bar and the opacity bar all start from
                // highlightColor, which is also set as the picker's old color.
                colorPicker.setOldCenterColor(highlightColor);
                colorPicker.setColor(highlightColor);
                svBar.setColor(highlightColor);
                opacityBar.setColor(highlightColor);
                cancel.setOnClickListener(new ColorCancelListener(VideoEditActivity.this, dialog));
                ok.setOnClickListener(new ColorConfirmListener(VideoEditActivity.this, dialog));
                close.setOnClickListener(new DismissDialogClickListener(VideoEditActivity.this, dialog));
                dialog.show();
            }
        });

        // Toggles the corner-button bar; the other buttons hide it.
        positionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gravity_lay.setVisibility((gravity_lay.getVisibility() == View.GONE) ? View.VISIBLE
                        : View.GONE);
            }
        });

        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gravity_lay.setVisibility(View.GONE);
                isPaused = false;
                resetEditor();
                resetPlayback();
                startActivityForResult(
                        new Intent(getApplicationContext(), SelectThemeActivity.class),
                        THEME_REQUEST_CODE);
            }
        });

        topLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPause();
                chosenPosition = 0;
                randomPosition = false;
                gravity_lay.setVisibility(View.GONE);
                restartEditor();
            }
        });

        topRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPause();
                // 1 is top-right in the style methods' corner numbering.
                chosenPosition = 1;
                randomPosition = false;
                gravity_lay.setVisibility(View.GONE);
                restartEditor();
            }
        });

        bottomLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPause();
                // 3, not 2: the style methods send 3 and 7 to the bottom-left corner and 2 and 6
                // to the bottom-right.
                chosenPosition = 3;
                randomPosition = false;
                gravity_lay.setVisibility(View.GONE);
                restartEditor();
            }
        });

        bottomRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPause();
                // 2 is bottom-right in the style methods' numbering.
                chosenPosition = 2;
                randomPosition = false;
                gravity_lay.setVisibility(View.GONE);
                restartEditor();
            }
        });

        randomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPause();
                // onPause has stopped the run, so it restarts whether or not random was already
                // chosen.
                randomPosition = true;
                restartEditor();
                gravity_lay.setVisibility(View.GONE);
            }
        });

        // Same stop as the style and theme buttons; the settings screen is started with
        // THEME_REQUEST_CODE.
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gravity_lay.setVisibility(View.GONE);
                isPaused = false;
                resetEditor();
                resetPlayback();
                startActivityForResult(
                        new Intent(getApplicationContext(), SettingActivity.class),
                        THEME_REQUEST_CODE);
            }
        });

        // Only the preview stops here, so the save run keeps going behind the name dialog.
        // SaveNameClickListener receives the name field and the dialog.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveRequested = true;
                resetPlayback();
                final Dialog dialog = new Dialog(VideoEditActivity.this);

                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.savevideo_dialog);

                TextView title = dialog.findViewById(R.id.title);
                // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard as soon as the dialog's
                // window gets focus, so the name can be edited right away.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                CardView cancel = dialog.findViewById(R.id.cancel);
                CardView submit = dialog.findViewById(R.id.submit);
                ImageView close = dialog.findViewById(R.id.close);
                final EditText nameField = dialog.findViewById(R.id.entertext);
                title.setTypeface(null);
                nameField.setTypeface(null);
                // The suggested name is the fixed prefix plus PlaySaveVideoActivity.formatDate of
                // the current time, and the cursor goes after it.
                nameField.setText("birthdaylyricvideo_" + PlaySaveVideoActivity.formatDate(System.currentTimeMillis()));
                nameField.setSelection(nameField.getText().length());
                cancel.setOnClickListener(new SaveNameCancelListener(VideoEditActivity.this, dialog));

                submit.setOnClickListener(new SaveNameClickListener(VideoEditActivity.this, nameField, dialog));

                close.setOnClickListener(new DismissDialogClickListener(VideoEditActivity.this, dialog));

                dialog.show();
            }
        });

        // At startup, shows the resting image, index 7, on one save layer and one preview layer.
        // With fewer than eight images the exception is swallowed and both layers stay empty.
        try {
            loadImageView(lyricFramePaths.get(7), user_image2);
            loadImageView(lyricFramePaths.get(7), user_image22);
        } catch (Exception e) {
            e.toString();
        }

        // The back and done buttons are 70 by 70 on a 1080 by 1920 screen, with each axis scaled
        // on its own. On 720 by 1280 they are 46 by 46, with a 26 px side margin instead of 40.
        RelativeLayout.LayoutParams backButtonParams =
                new RelativeLayout.LayoutParams((screenWidth * 70) / 1080,
                        (screenHeight * 70) / 1920);
        backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        int sideMargin = (screenWidth * 40) / 1080;
        backButtonParams.setMargins(sideMargin, 0, 0, 0);
        backButton.setLayoutParams(backButtonParams);

        RelativeLayout.LayoutParams doneButtonParams =
                new RelativeLayout.LayoutParams((screenWidth * 70) / 1080,
                        (screenHeight * 70) / 1920);
        doneButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        doneButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        doneButtonParams.setMargins(0, 0, sideMargin, 0);
        done.setLayoutParams(doneButtonParams);

        // lyric_txt1 and lyric_txt2 share one params object: three quarters of the width wide and
        // a full width tall, 810 by 1080 on a 1080 px screen. This width sets where long lyrics
        // wrap, and so how the box-per-line styles split them.
        RelativeLayout.LayoutParams lyricTextParams =
                new RelativeLayout.LayoutParams((int) (screenWidth * 0.75), screenWidth);
        lyric_txt1.setLayoutParams(lyricTextParams);
        lyric_txt2.setLayoutParams(lyricTextParams);

        // The captured area is a screenWidth square, so on a 1080 px screen each saved frame is
        // 1080 by 1080 pixels.
        save_lay.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth));

        // One params object, centered and screenWidth square, serves image_preview, contain_lay
        // and save_lay2.
        RelativeLayout.LayoutParams squareParams =
                new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        squareParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        image_preview.setLayoutParams(squareParams);

        contain_lay.setLayoutParams(squareParams);
        save_lay2.setLayoutParams(squareParams);

        // Zero height with weight 8 lets rel take its share of the parent's height as the weights
        // divide it.
        LinearLayout.LayoutParams previewAreaParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        previewAreaParams.weight = 8;
        rel.setLayoutParams(previewAreaParams);

        // The corner-button bar sits at the bottom and is 130 px tall on a 1920 px screen.
        RelativeLayout.LayoutParams gravityBarParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        (screenHeight * 130) / 1920);
        gravityBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        gravity_lay.setLayoutParams(gravityBarParams);

        // Each corner button is 185 by 115 on a 1080 by 1920 screen.
        RelativeLayout.LayoutParams positionParams = new RelativeLayout.LayoutParams(
                (screenWidth * 185) / 1080, (screenHeight * 115) / 1920);
        positionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topLeftButton.setLayoutParams(positionParams);
        topRightButton.setLayoutParams(positionParams);
        bottomLeftButton.setLayoutParams(positionParams);
        bottomRightButton.setLayoutParams(positionParams);
        randomButton.setLayoutParams(positionParams);

        if (SelectLyricsActivity.selectedLyrics != null) {
            lyricsFile = new File(SelectLyricsActivity.selectedLyrics);
        }

        if (lyricsFile != null) {
            // readLine drops each line terminator and one newline is appended back, so the split
            // below restores the lines. A blank line inside the file stays an empty entry: a,
            // blank, b gives three entries. An IOException is ignored, keeping whatever was read.
            StringBuilder text = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new FileReader(lyricsFile));
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                reader.close();
            } catch (IOException e) {
            }

            String contents = text.toString();
            // split drops trailing empty strings, so a file ending in blank lines gives no empty
            // entries at the end. lyricLines feeds the save side and previewLyricLines the preview.
            lyricLines = contents.split("\n");
            previewLyricLines = contents.split("\n");

            // Only the preview starts here; the save run waits for onResume.
            startPlayback();
        } else {
            // Without a lyrics file nothing else starts, and onResume skips the save run too.
            Toast.makeText(VideoEditActivity.currentActivity, "Something went Wrong Please Try Again...", Toast.LENGTH_SHORT).show();
        }

        // These statics outlive the instance, so each new editor starts with no finished run, no
        // progress dialog and random corners.
        showPromoOnSave = false;
        saveComplete = false;
        randomPosition = true;
    }

    /**
     * Shows preview frame frameIndex in the current style. It then schedules itself every 3800 ms
     * while music plays. previewLyricLines and lyricFramePaths must both reach frameIndex.
     */
    public void playLyricFrames() {
        // Style 0 preview: the image changes without animation, and the line boxes are left to
        // TextPostRunnable. It is posted through lyric_txt2, so it runs after this method returns.
        if (animationMode == 0) {
            final int index = frameIndex;
            lyric_txt2.setText(previewLyricLines[index]);
            previewLine = index;
            loadImageView(lyricFramePaths.get(index), user_image22);
            add_text_lay1.bringToFront();
            add_text_lay1.removeAllViews();
            lineQueue.clear();
            lyric_txt2.post(new TextPostRunnable(this));
        } else if (animationMode == 1) {
            final int index = frameIndex;
            lyric_txt2.setText(previewLyricLines[index]);
            previewLine = index;
            // Cancelling first lets the new animations replace any still running from the previous
            // line.
            cancelTextAnimations();
            // Same layers and animations as showYellowBoxes. Even lines zoom in on user_image11
            // while user_image22 moves out, odd lines do the reverse, and hideAfterDelay hides the
            // outgoing layer after 400 ms.
            if (index == 0) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(zoomRightTextAnim);
                user_image22.startAnimation(moveRightTextAnim);
                hideAfterDelay(user_image22);
            } else if (index == 1) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(zoomUpTextAnim);
                user_image11.startAnimation(moveUpTextAnim);
                user_image22.bringToFront();
                hideAfterDelay(user_image11);
            } else if (index == 2) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(zoomLeftTextAnim);
                user_image22.startAnimation(moveLeftTextAnim);
                user_image11.bringToFront();
                hideAfterDelay(user_image22);
            } else if (index == 3) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(zoomBottomTextAnim);
                user_image11.startAnimation(moveBottomTextAnim);
                user_image22.bringToFront();
                hideAfterDelay(user_image11);
            } else if (index == 4) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(zoomRightTextAnim);
                user_image22.startAnimation(moveRightTextAnim);
                user_image11.bringToFront();
                hideAfterDelay(user_image22);
            } else if (index == 5) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(zoomUpTextAnim);
                user_image11.startAnimation(moveUpTextAnim);
                user_image22.bringToFront();
                hideAfterDelay(user_image11);
            } else if (index == 6) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(zoomLeftTextAnim);
                user_image22.startAnimation(moveLeftTextAnim);
                user_image11.bringToFront();
                hideAfterDelay(user_image22);
            } else if (index == 7) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(zoomBottomTextAnim);
                user_image11.startAnimation(moveBottomTextAnim);
                user_image22.bringToFront();
                hideAfterDelay(user_image11);
            }
            zoomRightTextAnim.setFillAfter(true);
            zoomUpTextAnim.setFillAfter(true);
            zoomBottomTextAnim.setFillAfter(true);
            zoomLeftTextAnim.setFillAfter(true);
            add_text_lay1.bringToFront();
            add_text_lay1.removeAllViews();
            lineQueue.clear();
            // The text step goes on delayHandler, so resetEditor cancels it. resetPlayback clears
            // only uiHandler and does not.
            delayHandler.postDelayed(new FrameChangeRunnable(this), 400);
            // The same background color that showCurrentStyle gives save_lay for this style, so
            // the preview matches the saved frames.
            save_lay2.setBackgroundColor(Color.parseColor("#fd9627"));
        } else if (animationMode == 2) {
            final int index = frameIndex;
            lyric_txt2.setText(previewLyricLines[index]);
            previewLine = index;
            cancelTextAnimations();
            if (index == 0) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(zoomBottomTextAnim);
                user_image22.startAnimation(moveBottomTextAnim);
                hideAfterDelay(user_image22);
            } else if (index == 1) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(zoomBottomTextAnim);
                user_image11.startAnimation(moveBottomTextAnim);
                user_image22.bringToFront();
                hideAfterDelay(user_image11);
            } else if (index == 2) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(zoomUpTextAnim);
                user_image22.startAnimation(moveUpTextAnim);
                user_image11.bringToFront();
                hideAfterDelay(user_image22);
            } else if (index == 3) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(zoomUpTextAnim);
                user_image11.startAnimation(moveUpTextAnim);
                user_image22.bringToFront();
                hideAfterDelay(user_image11);
            } else if (index == 4) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(zoomBottomTextAnim);
                user_image22.startAnimation(moveBottomTextAnim);
                user_image11.bringToFront();
                hideAfterDelay(user_image22);
            } else if (index == 5) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(zoomBottomTextAnim);
                user_image11.startAnimation(moveBottomTextAnim);
                user_image22.bringToFront();
                hideAfterDelay(user_image11);
            } else if (index == 6) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(zoomUpTextAnim);
                user_image22.startAnimation(moveUpTextAnim);
                user_image11.bringToFront();
                hideAfterDelay(user_image22);
            } else if (index == 7) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(zoomUpTextAnim);
                user_image11.startAnimation(moveUpTextAnim);
                user_image22.bringToFront();
                hideAfterDelay(user_image11);
            }
            zoomRightTextAnim.setFillAfter(true);
            zoomUpTextAnim.setFillAfter(true);
            zoomBottomTextAnim.setFillAfter(true);
            zoomLeftTextAnim.setFillAfter(true);
            add_text_lay1.bringToFront();
            add_text_lay1.removeAllViews();
            lineQueue.clear();
            // The corner is set on add_text_lay1 now, and SetGravityRunnable runs 400 ms later on
            // delayHandler.
            if (!randomPosition) {
                previewLine = chosenPosition;
            }
            if (previewLine == 0 || previewLine == 4) {
                add_text_lay1.setGravity(Gravity.LEFT | Gravity.TOP);
            } else if (previewLine == 1 || previewLine == 5) {
                add_text_lay1.setGravity(Gravity.RIGHT | Gravity.TOP);
            } else if (previewLine == 2 || previewLine == 6) {
                add_text_lay1.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            } else if (previewLine == 3 || previewLine == 7) {
                add_text_lay1.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            }
            delayHandler.postDelayed(new SetGravityRunnable(this), 400);
            save_lay2.setBackgroundColor(Color.parseColor("#555555"));
        } else if (animationMode == 3) {
            // Mirrors showCrossStyle on the preview layers, with the same layer alternation and
            // cross_come_image animations, and the corner text built at once.
            final int index = frameIndex;
            lyric_txt2.setText(previewLyricLines[index]);
            previewLine = index;
            cancelTextAnimations();
            if (index == 0) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(textFourAnim);
                user_image11.bringToFront();
            } else if (index == 1) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(textThreeAnim);
                user_image22.bringToFront();
            } else if (index == 2) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(textOneAnim);
                user_image11.bringToFront();
            } else if (index == 3) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(textTwoAnim);
                user_image22.bringToFront();
            } else if (index == 4) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(textFourAnim);
                user_image11.bringToFront();
            } else if (index == 5) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(textThreeAnim);
                user_image22.bringToFront();
            } else if (index == 6) {
                loadImageView(lyricFramePaths.get(index), user_image11);
                user_image11.startAnimation(textOneAnim);
                user_image11.bringToFront();
            } else if (index == 7) {
                loadImageView(lyricFramePaths.get(index), user_image22);
                user_image22.startAnimation(textTwoAnim);
                user_image22.bringToFront();
            }
            textOneAnim.setFillAfter(true);
            textTwoAnim.setFillAfter(true);
            textThreeAnim.setFillAfter(true);
            textFourAnim.setFillAfter(true);
            add_text_lay1.bringToFront();
            add_text_lay1.removeAllViews();
            lineQueue.clear();
            String lyricText = lyric_txt2.getText().toString();
            int textPadding = (screenWidth * 25) / 1080;
            int innerPadding = (screenWidth * 60) / 1080;
            final TextView customTextView = new TextView(VideoEditActivity.this);
            add_text_lay1.addView(customTextView);
            add_text_lay1.setPadding(0, 0, 0, 0);
            customTextView.setTextSize(20.0f);
            LinearLayout.LayoutParams textParams =
                    new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
            if (!randomPosition) {
                previewLine = chosenPosition;
            }
            if (previewLine == 0 || previewLine == 4) {
                StringHelper.setGravityAndBackground(add_text_lay1, Gravity.LEFT | Gravity.TOP,
                        customTextView, R.drawable.circle_top_left, Gravity.LEFT | Gravity.TOP);
                customTextView.setPadding(textPadding, textPadding, innerPadding, 0);
                topLeftTextAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come1);
                customTextView.startAnimation(topLeftTextAnim);
            } else if (previewLine == 1 || previewLine == 5) {
                StringHelper.setGravityAndBackground(add_text_lay1, Gravity.RIGHT | Gravity.TOP,
                        customTextView, R.drawable.circle_top_right, Gravity.RIGHT | Gravity.TOP);
                customTextView.setPadding(innerPadding, textPadding, textPadding, 0);
                topRightTextAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come2);
                customTextView.startAnimation(topRightTextAnim);
            } else if (previewLine == 2 || previewLine == 6) {
                StringHelper.setGravityAndBackground(add_text_lay1, Gravity.RIGHT | Gravity.BOTTOM,
                        customTextView, R.drawable.circle_bottom_right, Gravity.RIGHT | Gravity.BOTTOM);
                customTextView.setPadding(innerPadding, 0, textPadding, textPadding);
                bottomRightTextAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come4);
                customTextView.startAnimation(bottomRightTextAnim);
            } else if (previewLine == 3 || previewLine == 7) {
                StringHelper.setGravityAndBackground(add_text_lay1, Gravity.LEFT | Gravity.BOTTOM,
                        customTextView, R.drawable.circle_bottom_left, Gravity.LEFT | Gravity.BOTTOM);
                customTextView.setPadding(textPadding, 0, innerPadding, textPadding);
                bottomLeftTextAnim = AnimationUtils.loadAnimation(this, R.anim.cross_come3);
                customTextView.startAnimation(bottomLeftTextAnim);
            }
            customTextView.setLayoutParams(textParams);
            customTextView.setTypeface(lyric_txt2.getTypeface());
            customTextView.setTextColor(lyric_txt2.getCurrentTextColor());
            customTextView.setText(lyricText);
            if (capsSettings.isAllCaps()) {
                customTextView.setAllCaps(true);
            } else {
                customTextView.setAllCaps(false);
            }
            save_lay2.setBackgroundColor(Color.parseColor("#555555"));
        } else if (animationMode == 4) {
            // Styles 4 to 7 use one layer. user_image11 is hidden and user_image22 carries the
            // image with the style's own zoom, and the style's runnable adds the text 400 ms
            // later.
            final int index = frameIndex;
            lyric_txt2.setText(previewLyricLines[index]);
            previewLine = index;
            cancelTextAnimations();
            gone(user_image11);
            loadImageView(lyricFramePaths.get(index), user_image22);
            user_image22.startAnimation(fadeZoomAnim);
            fadeZoomAnim.setFillAfter(true);
            add_text_lay1.bringToFront();
            add_text_lay1.removeAllViews();
            delayHandler.postDelayed(new CenterZoomRunnable(this), 400);
            save_lay2.setBackgroundColor(Color.parseColor("#282828"));
        } else if (animationMode == 5) {
            final int index = frameIndex;
            lyric_txt2.setText(previewLyricLines[index]);
            previewLine = index;
            cancelTextAnimations();
            gone(user_image11);
            loadImageView(lyricFramePaths.get(index), user_image22);
            user_image22.startAnimation(fadeZoomAnim);
            fadeZoomAnim.setFillAfter(true);
            add_text_lay1.bringToFront();
            add_text_lay1.removeAllViews();
            lineQueue.clear();
            delayHandler.postDelayed(new SkyTextRunnable(this), 400);
            save_lay2.setBackgroundColor(Color.parseColor("#00ffea"));
        } else if (animationMode == 6) {
            final int index = frameIndex;
            lyric_txt2.setText(previewLyricLines[index]);
            previewLine = index;
            cancelTextAnimations();
            gone(user_image11);
            loadImageView(lyricFramePaths.get(index), user_image22);
            user_image22.startAnimation(zoomOutTextAnim);
            zoomOutTextAnim.setFillAfter(true);
            add_text_lay1.bringToFront();
            add_text_lay1.removeAllViews();
            lineQueue.clear();
            delayHandler.postDelayed(new ZoomOutRunnable(this), 400);
            save_lay2.setBackgroundColor(Color.parseColor("#0039e7"));
        } else if (animationMode == 7) {
            final int index = frameIndex;
            lyric_txt2.setText(previewLyricLines[index]);
            previewLine = index;
            cancelTextAnimations();
            gone(user_image11);
            loadImageView(lyricFramePaths.get(index), user_image22);
            user_image22.startAnimation(slideImageZoomTextAnim);
            slideImageZoomTextAnim.setFillAfter(true);
            add_text_lay1.bringToFront();
            add_text_lay1.removeAllViews();
            lineQueue.clear();
            delayHandler.postDelayed(new SlideImageZoomRunnable(this), 400);
            save_lay2.setBackgroundColor(Color.parseColor("#fa2732"));
        }

        // Advance to the next frame while the music keeps playing
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the 3800 ms are up; once the song has ended, isPlaying is false and
                // the loop stops. With eight images, the step after index 7 moves frameIndex to 8,
                // fails the size test and ends the preview after 8 × 3800 = 30400 ms.
                if (musicPlayer.isPlaying()) {
                    frameIndex++;
                    if (frameIndex < lyricFramePaths.size()) {
                        playLyricFrames();
                        return;
                    }
                    // Past the last image the preview rests on image 7, shows the play2 icon and
                    // posts no further step.
                    loadImageView(lyricFramePaths.get(7), user_image22);
                    user_image22.bringToFront();
                    play_pause.setImageResource(R.drawable.play2);
                }
            }
        }, 3800);
    }

    /**
     * Loads the file through the shared ImageLoader. Display happens asynchronously, so the view
     * can keep its old image briefly after this returns.
     */
    public void loadImageView(String path, ImageView imageView) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().build();
        ImageLoader.getInstance().displayImage("file:///" + path, imageView, options);
    }

    /**
     * Stops the save side's image and text animations. Animations loaded only by a style are
     * skipped while still null, and any exception is logged so a reset can continue.
     */
    public void cancelAnimations() {
        try {
            user_image1.clearAnimation();
            user_image2.clearAnimation();
            zoomRightAnim.cancel();
            zoomLeftAnim.cancel();
            zoomUpAnim.cancel();
            zoomBottomAnim.cancel();
            moveRightAnim.cancel();
            moveLeftAnim.cancel();
            moveUpAnim.cancel();
            moveBottomAnim.cancel();
            zoomImageAnim.cancel();

            if (spareAnimI != null) spareAnimI.cancel();
            if (spareAnimK != null) spareAnimK.cancel();
            if (slideFromBotAnim != null) slideFromBotAnim.cancel();
            if (slideFromTopAnim != null) slideFromTopAnim.cancel();

            if (topLeftCrossAnim != null) topLeftCrossAnim.cancel();
            if (topRightCrossAnim != null) topRightCrossAnim.cancel();
            if (bottomLeftCrossAnim != null) bottomLeftCrossAnim.cancel();
            if (bottomRightCrossAnim != null) bottomRightCrossAnim.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Preview counterpart of cancelAnimations: it clears user_image11 and user_image22 and cancels
     * the preview's image animations.
     */
    public void cancelTextAnimations() {
        try {
            user_image11.clearAnimation();
            user_image22.clearAnimation();
            zoomRightTextAnim.cancel();
            zoomLeftTextAnim.cancel();
            zoomUpTextAnim.cancel();
            zoomBottomTextAnim.cancel();
            moveRightTextAnim.cancel();
            moveLeftTextAnim.cancel();
            moveUpTextAnim.cancel();
            moveBottomTextAnim.cancel();
            textOneAnim.cancel();
            textTwoAnim.cancel();
            textThreeAnim.cancel();
            textFourAnim.cancel();
            fadeZoomAnim.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on CaptureFramesTask's background thread. It allocates an ARGB_8888 bitmap the size of
     * the view, posts the draw to the UI thread and sleeps 150 ms to give that draw time to run;
     * nothing else waits for it. It returns the bitmap, or null after a failure, by which time a
     * reset and a restart of the style are already posted.
     */
    public Bitmap captureViewBitmap(final View view) {
        viewBitmap = null;
        tempBitmap = null;
        try {
            // Four bytes per pixel: a 1080 by 1080 view needs 4,665,600 bytes per frame. A view
            // with zero width or height makes createBitmap throw, which takes the failure path
            // below.
            viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(viewBitmap);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.draw(canvas);
                }
            });
            try {
                // The sleep also sets the pace of capture: 34 snapshots per line take at least 34
                // × 150 = 5100 ms.
                Thread.sleep(150);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e("#DEBUG", "  ERRORRRR:  " + e.getMessage());
            }
            Bitmap result;
            try {
                StartActivity.getInstance();
                // No scaled copy is produced here, so the full-size bitmap is returned
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("#DEBUG", "   getBitmapFromView:  Error:  " + e.getMessage());
                result = viewBitmap;
            }
            return result;
        } catch (Exception e) {
            Log.e("#DEBUG", "  Memory:  Error:  " + e.getMessage());
            System.gc();
            // The reset and restart touch views, so they run on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resetEditor();
                    Log.e("#DEBUG", "   getBitmapFromView:  Error:  start_saving");
                    showCurrentStyle();
                }
            });
            return null;
        }
    }

    /**
     * Stops the preview. reset returns the player to its idle state, so startPlayback must set the
     * source and prepare it again. user_image22 is left visible and in front, showing image 7.
     */
    public void resetPlayback() {
        user_image22.clearAnimation();
        musicPlayer.reset();
        // This also drops the preview's text reveals queued on uiHandler. The save run's steps
        // are on delayHandler and go on.
        uiHandler.removeCallbacksAndMessages(null);
        loadImageView(lyricFramePaths.get(7), user_image22);
        user_image22.bringToFront();
        user_image22.setVisibility(View.VISIBLE);
        play_pause.setImageResource(R.drawable.play_01);
    }

    /**
     * Stops the save run. Animations are always cancelled; everything else runs only while
     * saveComplete is false, so a finished run keeps its frames. It empties both handlers, the
     * text views and the frame lists, cancels both tasks and deletes the folder of written frames.
     */
    public void resetEditor() {
        cancelAnimations();
        if (!saveComplete) {
            delayHandler.removeCallbacksAndMessages(null);
            uiHandler.removeCallbacksAndMessages(null);
            add_text_lay.removeAllViews();
            lineTexts.clear();
            capturedFrames.clear();
            // cancel(true) interrupts a running background thread, so a capture asleep in
            // captureViewBitmap wakes early and only logs it. Once a task is cancelled its
            // onPostExecute is not called, so no next line is chained from it.
            if (captureTask != null)
                captureTask.cancel(true);
            if (saveTask != null)
                saveTask.cancel(true);
            String appFolder = Environment.getExternalStorageDirectory() + "/"
                    + getResources().getString(R.string.app_name);
            String tempFolder = getString(R.string.temp_folder);
            // The folder passed here is the one SaveBitmapTask and SaveFramesTask write their anim
            // frames into.
            StartActivity.deleteRecursive(new File(appFolder + "/" + tempFolder + "/temp"));
            Log.e("SavedImage", "Reset...!");
        }
    }

    /**
     * Style 0 save step. It sets the line and its image without animation and builds one red box
     * per wrapped line. After 1000 ms it snapshots save_lay once through SaveBitmapTask, whose
     * onPostExecute calls this method for the next line until eight frames exist. No
     * CaptureFramesTask is started.
     */
    public void showRedLineBoxes(int position) {
        Log.e("Position", "" + position);
        Log.e("SavedImage", "" + savedImageCount);

        if (isPaused) {
            resetEditor();
            return;
        }
        add_text_lay.removeAllViews();
        lineTexts.clear();
        capturedFrames.clear();
        // If lyricLines has no entry for this position, the exception is logged and lyric_txt1
        // keeps its previous text.
        try {
            lyric_txt1.setText(lyricLines[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        currentLine = position;
        loadImageView(lyricFramePaths.get(position), user_image1);
        add_text_lay.bringToFront();
        // Posted on delayHandler, so if the run stops first, resetEditor drops it together with
        // the snapshot below.
        delayHandler.post(new Runnable() {
            @Override
            public void run() {
                // Split the lyric into the lines laid out by the text view
                Layout layout = lyric_txt1.getLayout();
                String text = lyric_txt1.getText().toString();
                int lineStart = 0;
                // getLineEnd gives the offset just past each wrapped line, trailing space
                // included. Example: "Happy birthday to you" wrapping after "birthday " gives ends
                // 15 and 21, so the boxes read "Happy birthday " and "to you".
                for (int i = 0; i < lyric_txt1.getLineCount(); i++) {
                    int lineEnd = layout.getLineEnd(i);
                    lineTexts.add(text.substring(lineStart, lineEnd));
                    lineStart = lineEnd;
                }
                for (int i = 0; i < lineTexts.size(); i++) {
                    String lineText = lineTexts.get(i);
                    // On a 1080 px screen each box has 15 px of padding inside and sits 15 px from
                    // the corner's edges.
                    int textPadding = (screenWidth * 15) / 1080;
                    TextView customTextView = new TextView(VideoEditActivity.this);
                    add_text_lay.addView(customTextView);
                    customTextView.setTypeface(lyric_txt1.getTypeface());
                    customTextView.setTextColor(lyric_txt1.getCurrentTextColor());
                    customTextView.setText(lineText);
                    customTextView.setBackgroundResource(R.drawable.textview_bg_red);
                    customTextView.setTextSize(20.0f);
                    if (capsSettings.isAllCaps()) {
                        customTextView.setAllCaps(true);
                    } else {
                        customTextView.setAllCaps(false);
                    }
                    int verticalMargin = (screenWidth * 15) / 1080;
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Evaluated for every box, but all boxes of one line get the same corner.
                    if (!randomPosition) {
                        currentLine = chosenPosition;
                    }
                    // The margins sit on the corner's two outer sides. On a 1080 px screen,
                    // top-left gets 15 px left and top, and bottom-right gets 15 px right and
                    // bottom.
                    if (currentLine == 0 || currentLine == 4) {
                        add_text_lay.setGravity(Gravity.LEFT | Gravity.TOP);
                        textParams.setMargins(textPadding, verticalMargin, 0, 0);
                    } else if (currentLine == 1 || currentLine == 5) {
                        add_text_lay.setGravity(Gravity.RIGHT | Gravity.TOP);
                        textParams.setMargins(0, verticalMargin, textPadding, 0);
                    } else if (currentLine == 2 || currentLine == 6) {
                        add_text_lay.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                        textParams.setMargins(0, 0, textPadding, verticalMargin);
                    } else if (currentLine == 3 || currentLine == 7) {
                        add_text_lay.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                        textParams.setMargins(textPadding, 0, 0, verticalMargin);
                    }
                    customTextView.setLayoutParams(textParams);
                    customTextView.setPadding(textPadding, textPadding, textPadding, textPadding);
                }
            }
        });
        // The snapshot waits 1000 ms so the line boxes are added and drawn first. resetEditor
        // cancels it while it waits.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Turning the cache off destroys the previous bitmap, which SaveBitmapTask has
                // recycled, so buildDrawingCache draws a fresh bitmap of the current content.
                save_lay.setDrawingCacheEnabled(false);
                save_lay.setDrawingCacheEnabled(true);
                save_lay.buildDrawingCache();
                new SaveBitmapTask(save_lay.getDrawingCache()).execute();
            }
        }, 1000);
    }

    public void gone(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Style 1 save step. It starts the line's CaptureFramesTask and zooms the line's image in on
     * the alternating layer while the other layer moves out and is hidden after 400 ms. It then
     * adds one yellow box per wrapped line, each created invisible and handed to a
     * ShowViewRunnable posted i × 200 ms later.
     */
    public void showYellowBoxes(int position) {
        Log.e("Position", "" + position);
        Log.e("SavedImage", "" + savedImageCount);

        if (isPaused) {
            resetEditor();
            return;
        }
        cancelAnimations();
        add_text_lay.removeAllViews();
        lineTexts.clear();
        capturedFrames.clear();
        captureTask = null;
        captureTask = new CaptureFramesTask();
        captureTask.execute();
        lyric_txt1.setText(lyricLines[position]);
        currentLine = position;
        if (position == 0) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(zoomRightAnim);
            user_image2.startAnimation(moveRightAnim);
            hideAfterDelay(user_image2);
        } else if (position == 1) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(zoomUpAnim);
            user_image1.startAnimation(moveUpAnim);
            user_image2.bringToFront();
            hideAfterDelay(user_image1);
        } else if (position == 2) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(zoomLeftAnim);
            user_image2.startAnimation(moveLeftAnim);
            user_image1.bringToFront();
            hideAfterDelay(user_image2);
        } else if (position == 3) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(zoomBottomAnim);
            user_image1.startAnimation(moveBottomAnim);
            user_image2.bringToFront();
            hideAfterDelay(user_image1);
        } else if (position == 4) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(zoomRightAnim);
            user_image2.startAnimation(moveRightAnim);
            user_image1.bringToFront();
            hideAfterDelay(user_image2);
        } else if (position == 5) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(zoomUpAnim);
            user_image1.startAnimation(moveUpAnim);
            user_image2.bringToFront();
            hideAfterDelay(user_image1);
        } else if (position == 6) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(zoomLeftAnim);
            user_image2.startAnimation(moveLeftAnim);
            user_image1.bringToFront();
            hideAfterDelay(user_image2);
        } else if (position == 7) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(zoomBottomAnim);
            user_image1.startAnimation(moveBottomAnim);
            user_image2.bringToFront();
            hideAfterDelay(user_image1);
        }
        // All four zoom animations hold their end state once finished, so the incoming image stays
        // zoomed for the rest of the line's snapshots.
        zoomRightAnim.setFillAfter(true);
        zoomUpAnim.setFillAfter(true);
        zoomBottomAnim.setFillAfter(true);
        zoomLeftAnim.setFillAfter(true);
        add_text_lay.bringToFront();
        // The boxes are built 400 ms into the line, so the earliest snapshots show the image
        // without text.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Layout layout = lyric_txt1.getLayout();
                String text = lyric_txt1.getText().toString();
                int lineStart = 0;
                for (int i = 0; i < lyric_txt1.getLineCount(); i++) {
                    int lineEnd = layout.getLineEnd(i);
                    lineTexts.add(text.substring(lineStart, lineEnd));
                    lineStart = lineEnd;
                }

                for (int i = 0; i < lineTexts.size(); i++) {
                    String lineText = lineTexts.get(i);
                    int textPadding = (screenWidth * 15) / 1080;
                    TextView customTextView = new TextView(VideoEditActivity.this);
                    add_text_lay.addView(customTextView);
                    customTextView.setTypeface(lyric_txt1.getTypeface());
                    customTextView.setTextColor(lyric_txt1.getCurrentTextColor());
                    customTextView.setText(lineText);
                    customTextView.setBackgroundResource(R.drawable.textview_bg_yellow);
                    customTextView.setTextSize(20.0f);
                    // INVISIBLE keeps each box's space in the layout while the box is hidden.
                    customTextView.setVisibility(View.INVISIBLE);
                    if (capsSettings.isAllCaps()) {
                        customTextView.setAllCaps(true);
                    } else {
                        customTextView.setAllCaps(false);
                    }
                    int verticalMargin = (screenWidth * 15) / 1080;
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (!randomPosition) {
                        currentLine = chosenPosition;
                    }
                    if (currentLine == 0 || currentLine == 4) {
                        add_text_lay.setGravity(Gravity.LEFT | Gravity.TOP);
                        textParams.setMargins(textPadding, verticalMargin, 0, 0);
                    } else if (currentLine == 1 || currentLine == 5) {
                        add_text_lay.setGravity(Gravity.RIGHT | Gravity.TOP);
                        textParams.setMargins(0, verticalMargin, textPadding, 0);
                    } else if (currentLine == 2 || currentLine == 6) {
                        add_text_lay.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                        textParams.setMargins(0, 0, textPadding, verticalMargin);
                    } else if (currentLine == 3 || currentLine == 7) {
                        add_text_lay.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                        textParams.setMargins(textPadding, 0, 0, verticalMargin);
                    }
                    customTextView.setLayoutParams(textParams);
                    customTextView.setPadding(textPadding, textPadding, textPadding, textPadding);
                    // Example with three wrapped lines: the steps run 0, 200 and 400 ms after the
                    // boxes are built, which is 400, 600 and 800 ms into the line.
                    delayHandler.postDelayed(new ShowViewRunnable(VideoEditActivity.this, customTextView), i * 200);
                }
            }
        }, 400);
    }

    /**
     * Style 2 save step. It starts the line's CaptureFramesTask and runs the bottom or up zoom on
     * the alternating layer. 400 ms later it adds one black rounded box holding the whole line,
     * which slides in at its corner.
     */
    public void showBlackSlideBox(int position) {
        Log.e("Position", "" + position);
        Log.e("SavedImage", "" + savedImageCount);

        if (isPaused) {
            resetEditor();
            return;
        }
        cancelAnimations();
        add_text_lay.removeAllViews();
        lineTexts.clear();
        capturedFrames.clear();
        captureTask = null;
        captureTask = new CaptureFramesTask();
        captureTask.execute();
        lyric_txt1.setText(lyricLines[position]);
        currentLine = position;
        if (position == 0) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(zoomBottomAnim);
            user_image2.startAnimation(moveBottomAnim);
            hideAfterDelay(user_image2);
        } else if (position == 1) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(zoomBottomAnim);
            user_image1.startAnimation(moveBottomAnim);
            user_image2.bringToFront();
            hideAfterDelay(user_image1);
        } else if (position == 2) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(zoomUpAnim);
            user_image2.startAnimation(moveUpAnim);
            user_image1.bringToFront();
            hideAfterDelay(user_image2);
        } else if (position == 3) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(zoomUpAnim);
            user_image1.startAnimation(moveUpAnim);
            user_image2.bringToFront();
            hideAfterDelay(user_image1);
        } else if (position == 4) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(zoomBottomAnim);
            user_image2.startAnimation(moveBottomAnim);
            user_image1.bringToFront();
            hideAfterDelay(user_image2);
        } else if (position == 5) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(zoomBottomAnim);
            user_image1.startAnimation(moveBottomAnim);
            user_image2.bringToFront();
            hideAfterDelay(user_image1);
        } else if (position == 6) {
            loadImageView(lyricFramePaths.get(position), user_image1);
            user_image1.startAnimation(zoomUpAnim);
            user_image2.startAnimation(moveUpAnim);
            user_image1.bringToFront();
            hideAfterDelay(user_image2);
        } else if (position == 7) {
            loadImageView(lyricFramePaths.get(position), user_image2);
            user_image2.startAnimation(zoomUpAnim);
            user_image1.startAnimation(moveUpAnim);
            user_image2.bringToFront();
            hideAfterDelay(user_image1);
        }
        zoomRightAnim.setFillAfter(true);
        zoomUpAnim.setFillAfter(true);
        zoomBottomAnim.setFillAfter(true);
        zoomLeftAnim.setFillAfter(true);
        add_text_lay.bringToFront();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String lineText = lyric_txt1.getText().toString();
                int textPadding = (screenWidth * 15) / 1080;
                // On a 1080 px screen textPadding is 15 and boxPadding 40, and the box is 0.7 ×
                // 1080 = 756 px wide.
                int boxPadding = (screenWidth * 40) / 1080;
                TextView customTextView = new TextView(VideoEditActivity.this);
                customTextView.setTextSize(20.0f);
                LinearLayout.LayoutParams textParams =
                        new LinearLayout.LayoutParams((int) (screenWidth * 0.7), LinearLayout.LayoutParams.WRAP_CONTENT);
                if (!randomPosition) {
                    currentLine = chosenPosition;
                }
                // Top corners slide in from the bottom and bottom corners from the top. The side
                // margin of minus twice textPadding, −30 px on a 1080 px screen, pushes the box
                // past the layout's edge.
                if (currentLine == 0 || currentLine == 4) {
                    add_text_lay.setGravity(Gravity.LEFT | Gravity.TOP);
                    slideFromBotAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_from_bot);
                    customTextView.startAnimation(slideFromBotAnim);
                    textParams.setMargins(-textPadding * 2, textPadding * 2, 0, 0);
                } else if (currentLine == 1 || currentLine == 5) {
                    add_text_lay.setGravity(Gravity.RIGHT | Gravity.TOP);
                    slideFromBotAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_from_bot);
                    customTextView.startAnimation(slideFromBotAnim);
                    textParams.setMargins(0, textPadding * 2, -textPadding * 2, 0);
                } else if (currentLine == 2 || currentLine == 6) {
                    add_text_lay.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_from_top);
                    customTextView.startAnimation(slideFromTopAnim);
                    textParams.setMargins(0, textPadding, -textPadding * 2, textPadding * 2);
                } else if (currentLine == 3 || currentLine == 7) {
                    add_text_lay.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                    slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_from_top);
                    customTextView.startAnimation(slideFromTopAnim);
                    textParams.setMargins(-textPadding * 2, 0, 0, textPadding * 2);
                }
                customTextView.setLayoutParams(textParams);
                customTextView.setGravity(Gravity.CENTER);
                customTextView.setTypeface(lyric_txt1.getTypeface());
                customTextView.setTextColor(lyric_txt1.getCurrentTextColor());
                customTextView.setText(lineText);
                customTextView.setBackgroundResource(R.drawable.textview_bg_black);
                if (capsSettings.isAllCaps()) {
                    customTextView.setAllCaps(true);
                } else {
                    customTextView.setAllCaps(false);
                }
                // The cast needs the background to resolve to a GradientDrawable. The eight values
                // are an x and a y radius for each of the four corners, all textPadding: 15 px on
                // a 1080 px screen.
                GradientDrawable drawable =
                        (GradientDrawable) customTextView.getBackground().getCurrent();
                drawable.setCornerRadii(new float[]{
                        textPadding, textPadding, textPadding,
                        textPadding, textPadding, textPadding,
                        textPadding, textPadding
                });
                customTextView.setPadding(boxPadding, boxPadding,
                        boxPadding, boxPadding);

                // Added only after its size, text, background and animation are set.
                add_text_lay.addView(customTextView);
            }
        }, 400);
    }

    /**
     * Style 4 save step. It starts the line's CaptureFramesTask, hides user_image1 and zooms the
     * line's image on user_image2. 400 ms later it adds one centered text box in the corner with a
     * center_zoom animation.
     */
    public void showThemeZoomText(int position) {
        Log.e("Position", "" + position);
        Log.e("SavedImage", "" + savedImageCount);

        if (isPaused) {
            resetEditor();
            return;
        }
        cancelAnimations();
        add_text_lay.removeAllViews();
        lineTexts.clear();
        capturedFrames.clear();
        captureTask = null;
        captureTask = new CaptureFramesTask();
        captureTask.execute();
        lyric_txt1.setText(lyricLines[position]);
        currentLine = position;

        // Only user_image2 is used here; onPause makes user_image1 visible again.
        gone(user_image1);

        loadImageView(lyricFramePaths.get(position), user_image2);
        user_image2.startAnimation(zoomImageAnim);

        user_image2.bringToFront();
        zoomImageAnim.setFillAfter(true);
        add_text_lay.bringToFront();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String lineText = lyric_txt1.getText().toString();
                int textPadding = (screenWidth * 25) / 1080;
                final TextView customTextView = new TextView(VideoEditActivity.this);
                add_text_lay.addView(customTextView);
                add_text_lay.setPadding(0, 0, 0, 0);
                customTextView.setTextSize(22.0f);
                // 60% by 40% of the width, 648 by 432 on a 1080 px screen, with a 25 px margin on
                // the corner's two outer sides.
                LinearLayout.LayoutParams textParams =
                        new LinearLayout.LayoutParams((int) (screenWidth * 0.6), (int) (screenWidth * 0.4));

                if (!randomPosition) {
                    currentLine = chosenPosition;
                }
                if (currentLine == 0 || currentLine == 4) {
                    add_text_lay.setGravity(Gravity.LEFT | Gravity.TOP);
                    textParams.setMargins(textPadding, textPadding, 0, 0);
                } else if (currentLine == 1 || currentLine == 5) {
                    add_text_lay.setGravity(Gravity.RIGHT | Gravity.TOP);
                    textParams.setMargins(0, textPadding, textPadding, 0);
                } else if (currentLine == 2 || currentLine == 6) {
                    add_text_lay.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    textParams.setMargins(0, 0, textPadding, textPadding);
                } else if (currentLine == 3 || currentLine == 7) {
                    add_text_lay.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                    textParams.setMargins(textPadding, 0, 0, textPadding);
                }
                customTextView.setLayoutParams(textParams);
                customTextView.setTypeface(lyric_txt1.getTypeface());
                customTextView.setTextColor(lyric_txt1.getCurrentTextColor());
                customTextView
                        .setBackgroundResource(R.drawable.textview_bg_theme4);
                customTextView.setText(lineText);
                customTextView.setGravity(Gravity.CENTER);
                centerZoomAnim = AnimationUtils.loadAnimation(VideoEditActivity.this,
                        R.anim.center_zoom);
                customTextView.startAnimation(centerZoomAnim);
                if (capsSettings.isAllCaps()) {
                    customTextView.setAllCaps(true);
                } else {
                    customTextView.setAllCaps(false);
                }
            }
        }, 400);
    }

    /**
     * Style 5 save step: like showYellowBoxes, but with a single zooming layer. Each wrapped line
     * gets an invisible textview_bg_sky box handed to a TextAnimationStarter posted i × 300 ms
     * later.
     */
    public void showSkyBoxes(int position) {
        Log.e("Position", "" + position);
        Log.e("SavedImage", "" + savedImageCount);

        if (isPaused) {
            resetEditor();
            return;
        }
        cancelAnimations();
        add_text_lay.removeAllViews();
        lineTexts.clear();
        capturedFrames.clear();
        captureTask = null;
        captureTask = new CaptureFramesTask();
        captureTask.execute();
        lyric_txt1.setText(lyricLines[position]);
        currentLine = position;
        // Single layer: user_image1 is hidden and user_image2 zooms in with zoomImageAnim.
        gone(user_image1);
        loadImageView(lyricFramePaths.get(position), user_image2);
        user_image2.startAnimation(zoomImageAnim);
        user_image2.bringToFront();
        zoomImageAnim.setFillAfter(true);
        add_text_lay.bringToFront();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Layout layout = lyric_txt1.getLayout();
                String text = lyric_txt1.getText().toString();
                int lineStart = 0;
                for (int i = 0; i < lyric_txt1.getLineCount(); i++) {
                    int lineEnd = layout.getLineEnd(i);
                    lineTexts.add(text.substring(lineStart, lineEnd));
                    lineStart = lineEnd;
                }

                for (int i = 0; i < lineTexts.size(); i++) {
                    String lineText = lineTexts.get(i);
                    int textPadding = (screenWidth * 15) / 1080;
                    TextView customTextView = new TextView(VideoEditActivity.this);
                    add_text_lay.addView(customTextView);
                    customTextView.setTypeface(lyric_txt1.getTypeface());
                    customTextView.setTextColor(lyric_txt1.getCurrentTextColor());
                    customTextView.setText(lineText);
                    customTextView.setBackgroundResource(R.drawable.textview_bg_sky);
                    customTextView.setTextSize(20.0f);
                    customTextView.setVisibility(View.INVISIBLE);
                    if (capsSettings.isAllCaps()) {
                        customTextView.setAllCaps(true);
                    } else {
                        customTextView.setAllCaps(false);
                    }
                    int verticalMargin = (screenWidth * 15) / 1080;
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (!randomPosition) {
                        currentLine = chosenPosition;
                    }
                    if (currentLine == 0 || currentLine == 4) {
                        add_text_lay.setGravity(Gravity.LEFT | Gravity.TOP);
                        textParams.setMargins(textPadding, verticalMargin, 0, 0);
                    } else if (currentLine == 1 || currentLine == 5) {
                        add_text_lay.setGravity(Gravity.RIGHT | Gravity.TOP);
                        textParams.setMargins(0, verticalMargin, textPadding, 0);
                    } else if (currentLine == 2 || currentLine == 6) {
                        add_text_lay.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                        textParams.setMargins(0, 0, textPadding, verticalMargin);
                    } else if (currentLine == 3 || currentLine == 7) {
                        add_text_lay.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                        textParams.setMargins(textPadding, 0, 0, verticalMargin);
                    }
                    customTextView.setLayoutParams(textParams);
                    customTextView.setPadding(textPadding, textPadding, textPadding, textPadding);
                    // Example with three wrapped lines: the steps run 0, 300 and 600 ms after the
                    // boxes are built.
                    delayHandler.postDelayed(new TextAnimationStarter(VideoEditActivity.this, customTextView), i * 300);
                }
            }
        }, 400);
    }

    /**
     * Style 6 save step. It zooms the line's image out on user_image2 alone and, 400 ms later,
     * adds one centered square box in the corner with the center_zoom_rotate animation.
     */
    public void showCircleRotateText(int position) {
        Log.e("Position", "" + position);
        Log.e("SavedImage", "" + savedImageCount);

        if (isPaused) {
            resetEditor();
            return;
        }
        cancelAnimations();
        add_text_lay.removeAllViews();
        lineTexts.clear();
        capturedFrames.clear();
        captureTask = null;
        captureTask = new CaptureFramesTask();
        captureTask.execute();
        lyric_txt1.setText(lyricLines[position]);
        currentLine = position;
        gone(user_image1);
        loadImageView(lyricFramePaths.get(position), user_image2);
        user_image2.startAnimation(zoomOutAnim);
        user_image2.bringToFront();
        zoomOutAnim.setFillAfter(true);
        add_text_lay.bringToFront();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String lineText = lyric_txt1.getText().toString();
                int textPadding = (screenWidth * 15) / 1080;
                final TextView customTextView = new TextView(VideoEditActivity.this);
                add_text_lay.addView(customTextView);
                add_text_lay.setPadding(0, 0, 0, 0);
                customTextView.setTextSize(22.0f);
                // A square of 0.55 × width: 594 px on a 1080 px screen.
                LinearLayout.LayoutParams textParams =
                        new LinearLayout.LayoutParams((int) (screenWidth * 0.55), (int) (screenWidth * 0.55));
                int verticalMargin = (screenWidth * 15) / 1080;
                if (!randomPosition) {
                    currentLine = chosenPosition;
                }
                if (currentLine == 0 || currentLine == 4) {
                    add_text_lay.setGravity(Gravity.LEFT | Gravity.TOP);
                    textParams.setMargins(textPadding, verticalMargin, 0, 0);
                } else if (currentLine == 1 || currentLine == 5) {
                    add_text_lay.setGravity(Gravity.RIGHT | Gravity.TOP);
                    textParams.setMargins(0, verticalMargin, textPadding, 0);
                } else if (currentLine == 2 || currentLine == 6) {
                    add_text_lay.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    textParams.setMargins(0, 0, textPadding, verticalMargin);
                } else if (currentLine == 3 || currentLine == 7) {
                    add_text_lay.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                    textParams.setMargins(textPadding, 0, 0, verticalMargin);
                }
                customTextView.setLayoutParams(textParams);
                customTextView.setTypeface(lyric_txt1.getTypeface());
                customTextView.setTextColor(lyric_txt1.getCurrentTextColor());
                customTextView.setBackgroundResource(R.drawable.textview_bg_circle);
                customTextView.setText(lineText);
                customTextView.setGravity(Gravity.CENTER);
                customTextView.setPadding(textPadding, textPadding, textPadding, textPadding);
                centerZoomRotateAnim = AnimationUtils.loadAnimation(VideoEditActivity.this,
                        R.anim.center_zoom_rotate);
                customTextView.startAnimation(centerZoomRotateAnim);
                if (capsSettings.isAllCaps()) {
                    customTextView.setAllCaps(true);
                } else {
                    customTextView.setAllCaps(false);
                }
            }
        }, 400);
    }

    /**
     * Style 7 save step. It runs slideImageZoomAnim on user_image2 alone and, 400 ms later, adds
     * one centered square box with rounded corners and the zoom_in_text animation.
     */
    public void showRedSquareText(int position) {
        Log.e("Position", "" + position);
        Log.e("SavedImage", "" + savedImageCount);

        if (isPaused) {
            resetEditor();
            return;
        }
        cancelAnimations();
        add_text_lay.removeAllViews();
        lineTexts.clear();
        capturedFrames.clear();
        captureTask = null;
        captureTask = new CaptureFramesTask();
        captureTask.execute();
        lyric_txt1.setText(lyricLines[position]);
        currentLine = position;
        gone(user_image1);
        loadImageView(lyricFramePaths.get(position), user_image2);
        user_image2.startAnimation(slideImageZoomAnim);
        user_image2.bringToFront();
        slideImageZoomAnim.setFillAfter(true);
        add_text_lay.bringToFront();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String lineText = lyric_txt1.getText().toString();
                int textPadding = (screenWidth * 15) / 1080;
                final TextView customTextView = new TextView(VideoEditActivity.this);
                add_text_lay.addView(customTextView);
                add_text_lay.setPadding(0, 0, 0, 0);
                customTextView.setTextSize(20.0f);
                // A square of 0.45 × width: 486 px on a 1080 px screen.
                LinearLayout.LayoutParams textParams =
                        new LinearLayout.LayoutParams((int) (screenWidth * 0.45), (int) (screenWidth * 0.45));
                int verticalMargin = (screenWidth * 15) / 1080;
                if (!randomPosition) {
                    currentLine = chosenPosition;
                }
                if (currentLine == 0 || currentLine == 4) {
                    add_text_lay.setGravity(Gravity.LEFT | Gravity.TOP);
                    textParams.setMargins(textPadding, verticalMargin, 0, 0);
                } else if (currentLine == 1 || currentLine == 5) {
                    add_text_lay.setGravity(Gravity.RIGHT | Gravity.TOP);
                    textParams.setMargins(0, verticalMargin, textPadding, 0);
                } else if (currentLine == 2 || currentLine == 6) {
                    add_text_lay.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    textParams.setMargins(0, 0, textPadding, verticalMargin);
                } else if (currentLine == 3 || currentLine == 7) {
                    add_text_lay.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                    textParams.setMargins(textPadding, 0, 0, verticalMargin);
                }
                customTextView.setLayoutParams(textParams);
                customTextView.setTypeface(lyric_txt1.getTypeface());
                customTextView.setTextColor(lyric_txt1.getCurrentTextColor());
                customTextView.setBackgroundResource(R.drawable.textview_bg_red_sq);
                customTextView.setText(lineText);
                customTextView.setGravity(Gravity.CENTER);
                customTextView.setPadding(textPadding, textPadding, textPadding, textPadding);
                customTextView.startAnimation(zoomInTextAnim = AnimationUtils.loadAnimation(
                        VideoEditActivity.this, R.anim.zoom_in_text));
                // The cast needs the background to resolve to a GradientDrawable. All eight radius
                // values are textPadding, 15 px on a 1080 px screen.
                GradientDrawable drawable = (GradientDrawable) customTextView.getBackground().getCurrent();
                drawable.setCornerRadii(new float[]{
                        textPadding, textPadding, textPadding,
                        textPadding, textPadding, textPadding,
                        textPadding, textPadding
                });
                if (capsSettings.isAllCaps()) {
                    customTextView.setAllCaps(true);
                } else {
                    customTextView.setAllCaps(false);
                }
            }
        }, 400);
    }

    /**
     * Shows a non-cancelable progress dialog whose number comes from a timer, not from
     * savedImageCount. It climbs to 99% and stays there, and stops changing once
     * SharedState.imageSelected is true.
     */
    public void showProDialog() {
        proDialog = new Dialog(VideoEditActivity.this);
        proDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        proDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        proDialog.setContentView(R.layout.savepro_dialog);
        proDialog.setCancelable(false);
        TextView title = proDialog.findViewById(R.id.title);
        txt_pro = proDialog.findViewById(R.id.txt_pro);
        title.setTypeface(null);
        txt_pro.setTypeface(null);
        proSeekBar = proDialog.findViewById(R.id.pro_seek);
        proSeekBar.setMax(100);
        CountDownTimer timer;
        // Style 0 ticks every 400 ms and the other styles every 1000 ms, both over 140 s.
        if (animationMode == 0) {
            timer = new CountDownTimer(140000, 400) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 10 s in, millisUntilFinished is 130000, so (140000 − 130000) / 400
                    // = 25 and the dialog shows 25%. The value reaches 99 after 39.6 s; later
                    // values exceed 99 and are skipped.
                    long value = ((140000 - millisUntilFinished) / 400);
                    if (value <= 99 && !SharedState.imageSelected) {
                        txt_pro.setText("" + value);
                        // The value is written as text, parsed into the bar, and the bar's
                        // progress is written back with a percent sign.
                        proSeekBar.setProgress(Integer.parseInt(txt_pro.getText()
                                .toString()));
                        txt_pro.setText(proSeekBar.getProgress() + "%");
                    }
                }

                @Override
                public void onFinish() {
                    // At 140 s the dialog is set to 99% once more, unless
                    // SharedState.imageSelected is true.
                    if (!SharedState.imageSelected) {
                        txt_pro.setText("99%");
                        proSeekBar.setProgress(99);
                    }
                }
            };
            fastProgressTimer = timer;
        } else {
            timer = new CountDownTimer(140000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // At one tick per second the value reaches 99 after 99 s.
                    long value = ((140000 - millisUntilFinished) / 1000);
                    if (value <= 99 && !SharedState.imageSelected) {
                        txt_pro.setText("" + value);
                        proSeekBar.setProgress(Integer.parseInt(txt_pro.getText()
                                .toString()));
                        txt_pro.setText(proSeekBar.getProgress() + "%");
                    }
                }

                @Override
                public void onFinish() {
                    if (!SharedState.imageSelected) {
                        txt_pro.setText("99%");
                        proSeekBar.setProgress(99);
                    }
                }
            };
            slowProgressTimer = timer;
        }
        // start returns the same timer, which is kept so onPause can cancel it.
        progressTimer = timer.start();
        proDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stops both sides before leaving. resetEditor deletes the frames of an unfinished run, while
     * a finished run's frames stay.
     */
    @Override
    public void onBackPressed() {
        resetPlayback();
        resetEditor();
        super.onBackPressed();
    }

    /**
     * The player is released after super.onDestroy; the ad is destroyed when it is set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeBannerAd != null) nativeBannerAd.destroy();
        musicPlayer.release();
    }

    @Override
    public void onPause() {
        // hideAfterDelay and the single-layer styles leave layers GONE. Showing all four here lets
        // the next run and preview start with every layer visible.
        visible(user_image1);
        visible(user_image2);
        visible(user_image11);
        visible(user_image22);
        isPaused = true;
        resetEditor();
        resetPlayback();
        // This closes the dialog and the timer that showProDialog started; the next onResume
        // builds new ones under the same condition.
        if (!saveComplete && showPromoOnSave) {
            proDialog.dismiss();
            progressTimer.cancel();
            proDialog = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (lyricsFile != null) {
            // The caps setting is applied to both source texts on each return, so a changed
            // setting shows when the run restarts.
            if (capsSettings.isAllCaps()) {
                lyric_txt1.setAllCaps(true);
                lyric_txt2.setAllCaps(true);
            } else {
                lyric_txt1.setAllCaps(false);
                lyric_txt2.setAllCaps(false);
            }
            // Posted through save_lay rather than called inline, so the run starts after onResume
            // returns; captureViewBitmap needs save_lay to have a size by its first snapshot.
            // isPaused is cleared here, just before the run starts.
            save_lay.post(new Runnable() {
                @Override
                public void run() {
                    if (!saveComplete) {
                        isPaused = false;
                        showCurrentStyle();
                    }
                }
            });
            // The dialog is rebuilt on each return while an unfinished run has showPromoOnSave
            // set.
            if (!saveComplete && showPromoOnSave) showProDialog();
        }
        super.onResume();
    }

    /**
     * Runs on delayHandler with the same 400 ms as the styles' text steps, so resetEditor drops
     * both together.
     */
    public void hideAfterDelay(final ImageView view) {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, 400);
    }

    public void startPlayback() {
        try {
            musicPlayer.reset();
            musicPlayer.setDataSource(SelectLyricsActivity.videoPath);
            musicPlayer.prepare();
            musicPlayer.start();
            musicPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        // At the end of the song the player is rewound but not restarted, and the
                        // next 3800 ms step sees isPlaying false and stops.
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            musicPlayer.seekTo(0);
                            play_pause
                                    .setImageResource(R.drawable.play_01);
                            loadImageView(lyricFramePaths.get(7), user_image22);
                            user_image22.bringToFront();
                        }
                    });

            frameIndex = 0;
            playLyricFrames();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * resetEditor runs before saveComplete is cleared, so after a finished run the old frames are
     * kept. The new run overwrites them by name, since each save deletes an existing file first.
     * The 1000 ms wait is on delayHandler, so a reset during that time cancels the restart.
     */
    public void restartEditor() {
        resetEditor();
        saveComplete = false;
        isPaused = false;
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCurrentStyle();
            }
        }, 1000);
    }

    public void showCurrentStyle() {
        // Reset to 0 so the first frame is anim0.jpg and the thresholds in the save tasks count
        // from the start.
        savedImageCount = 0;
        if (animationMode == 0) {
            showRedLineBoxes(0);
        } else if (animationMode == 1) {
            showYellowBoxes(0);
            save_lay.setBackgroundColor(Color.parseColor("#fd9627"));
        } else if (animationMode == 2) {
            showBlackSlideBox(0);
            save_lay.setBackgroundColor(Color.parseColor("#555555"));
        } else if (animationMode == 3) {
            showCrossStyle(0);
            save_lay.setBackgroundColor(Color.parseColor("#555555"));
        } else if (animationMode == 4) {
            showThemeZoomText(0);
            save_lay.setBackgroundColor(Color.parseColor("#282828"));
        } else if (animationMode == 5) {
            showSkyBoxes(0);
            save_lay.setBackgroundColor(Color.parseColor("#00ffea"));
        } else if (animationMode == 6) {
            showCircleRotateText(0);
            save_lay.setBackgroundColor(Color.parseColor("#0039e7"));
        } else if (animationMode == 7) {
            showRedSquareText(0);
            save_lay.setBackgroundColor(Color.parseColor("#fa2732"));
        }
    }

    public void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Writes one snapshot for style 0 as anim plus savedImageCount with a .jpg ending, at JPEG
     * quality 90, recycles it and advances the count. onPostExecute picks the next line from that
     * count.
     */
    public class SaveBitmapTask extends AsyncTask<String, Void, String> {
        public Bitmap bitmap;

        public SaveBitmapTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onPreExecute() {
            Log.e("SaveAsyc0", "Start");
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            // A cancelled task writes nothing.
            if (!isCancelled()) {
                String appFolder = Environment.getExternalStorageDirectory() + "/"
                        + getResources().getString(R.string.app_name);
                String fileName = "anim" + savedImageCount + ".jpg";
                File saveFolder = new File(appFolder + File.separator
                        + getString(R.string.temp_folder) + "/temp");
                saveFolder.mkdirs();
                File file = new File(saveFolder, fileName);
                // An existing file of the same name is deleted first, so a restarted run
                // overwrites frames left by an earlier one.
                if (file.exists()) {
                    file.delete();
                }
                // try-with-resources closes the stream; a failed write is logged and leaves the
                // count unchanged.
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    stream.flush();
                    bitmap.recycle();
                    savedImageCount++;
                } catch (Exception e) {
                    Log.e("#DEBUG", "  SaveBitmap0   Save:  " + "Failed" + e.toString());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            if (animationMode == 0) {
                if (savedImageCount == 8) {
                    Log.e("SavedImage0", "complete");
                    saveComplete = true;
                    if (showPromoOnSave)
                        new FinalizeVideoTask(VideoEditActivity.this, "0.26").execute();
                } else {
                    if (savedImageCount == 7) showRedLineBoxes(7);
                    else if (savedImageCount == 6) showRedLineBoxes(6);
                    else if (savedImageCount == 5) showRedLineBoxes(5);
                    else if (savedImageCount == 4) showRedLineBoxes(4);
                    else if (savedImageCount == 3) showRedLineBoxes(3);
                    else if (savedImageCount == 2) showRedLineBoxes(2);
                    else if (savedImageCount == 1) showRedLineBoxes(1);
                }
            }
            super.onPostExecute(result);
        }
    }

    public class SaveFramesTask extends AsyncTask<String, Void, String> {
        public ArrayList<Bitmap> bitmapQueue;

        public SaveFramesTask() {
        }

        @Override
        public void onPreExecute() {
            // Copied on the UI thread before the background work, so clearing capturedFrames later
            // does not change what is written.
            bitmapQueue = new ArrayList<>();
            bitmapQueue.addAll(capturedFrames);
            Log.e("SaveAsyc", "Start");
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            if (bitmapQueue.size() != 0) {
                for (int i = 0; i < bitmapQueue.size(); i++) {
                    if (!isCancelled()) {
                        Bitmap bmp = bitmapQueue.get(i);
                        String appFolder = Environment.getExternalStorageDirectory() + "/"
                                + getResources().getString(R.string.app_name);
                        String fileName = "anim" + savedImageCount + ".jpg";
                        File saveFolder = new File(appFolder + File.separator
                                + getString(R.string.temp_folder) + "/temp");
                        saveFolder.mkdirs();
                        File file = new File(saveFolder, fileName);
                        if (file.exists()) {
                            file.delete();
                        }
                        try (FileOutputStream stream = new FileOutputStream(file)) {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                            stream.flush();
                            // Each bitmap is recycled right after it is written, freeing its
                            // memory before the next one.
                            bmp.recycle();
                            savedImageCount++;
                        } catch (Exception e) {
                            Log.e("#DEBUG", "  SaveBitmap  Save :   " + "Failed" + e.toString());
                        }
                    }
                }
            } else {
                Log.e("#DEBUG", "   SaveBitmap:  doInBackground:  start_saving");
                // The restart touches views, so it runs on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCurrentStyle();
                    }
                });
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Both lists are emptied, dropping the references to the recycled bitmaps.
            capturedFrames.clear();
            bitmapQueue.clear();

            if (animationMode == 1) {
                if (savedImageCount == 272) {
                    Log.e("#DEBUG", "   SaveBitmap SavedImage  complete");
                    saveComplete = true;
                    // FinalizeVideoTask is started only when showPromoOnSave is set.
                    if (showPromoOnSave)
                        new FinalizeVideoTask(VideoEditActivity.this, "9").execute();
                } else if (savedImageCount == 238) {
                    showYellowBoxes(7);
                } else if (savedImageCount == 204) {
                    showYellowBoxes(6);
                } else if (savedImageCount == 170) {
                    showYellowBoxes(5);
                } else if (savedImageCount == 136) {
                    showYellowBoxes(4);
                } else if (savedImageCount == 102) {
                    showYellowBoxes(3);
                } else if (savedImageCount == 68) {
                    showYellowBoxes(2);
                } else if (savedImageCount == 34) {
                    showYellowBoxes(1);
                }
            } else if (animationMode == 2) {
                // Styles 2 to 7 use the same 34-frame thresholds, each calling its own style
                // method.
                if (savedImageCount == 272) {
                    Log.e("SavedImage", "complete");
                    saveComplete = true;
                    if (showPromoOnSave)
                        new FinalizeVideoTask(VideoEditActivity.this, "9").execute();
                } else if (savedImageCount == 238) {
                    showBlackSlideBox(7);
                } else if (savedImageCount == 204) {
                    showBlackSlideBox(6);
                } else if (savedImageCount == 170) {
                    showBlackSlideBox(5);
                } else if (savedImageCount == 136) {
                    showBlackSlideBox(4);
                } else if (savedImageCount == 102) {
                    showBlackSlideBox(3);
                } else if (savedImageCount == 68) {
                    showBlackSlideBox(2);
                } else if (savedImageCount == 34) {
                    showBlackSlideBox(1);
                }
            } else if (animationMode == 3) {
                if (savedImageCount == 272) {
                    Log.e("SavedImage", "complete");
                    saveComplete = true;
                    if (showPromoOnSave)
                        new FinalizeVideoTask(VideoEditActivity.this, "9").execute();
                } else if (savedImageCount == 238) {
                    showCrossStyle(7);
                } else if (savedImageCount == 204) {
                    showCrossStyle(6);
                } else if (savedImageCount == 170) {
                    showCrossStyle(5);
                } else if (savedImageCount == 136) {
                    showCrossStyle(4);
                } else if (savedImageCount == 102) {
                    showCrossStyle(3);
                } else if (savedImageCount == 68) {
                    showCrossStyle(2);
                } else if (savedImageCount == 34) {
                    showCrossStyle(1);
                }
            } else if (animationMode == 4) {
                if (savedImageCount == 272) {
                    Log.e("SavedImage", "complete");
                    saveComplete = true;
                    if (showPromoOnSave)
                        new FinalizeVideoTask(VideoEditActivity.this, "9").execute();
                } else if (savedImageCount == 238) {
                    showThemeZoomText(7);
                } else if (savedImageCount == 204) {
                    showThemeZoomText(6);
                } else if (savedImageCount == 170) {
                    showThemeZoomText(5);
                } else if (savedImageCount == 136) {
                    showThemeZoomText(4);
                } else if (savedImageCount == 102) {
                    showThemeZoomText(3);
                } else if (savedImageCount == 68) {
                    showThemeZoomText(2);
                } else if (savedImageCount == 34) {
                    showThemeZoomText(1);
                }
            } else if (animationMode == 5) {
                if (savedImageCount == 272) {
                    Log.e("SavedImage", "complete");
                    saveComplete = true;
                    if (showPromoOnSave)
                        new FinalizeVideoTask(VideoEditActivity.this, "9").execute();
                } else if (savedImageCount == 238) {
                    showSkyBoxes(7);
                } else if (savedImageCount == 204) {
                    showSkyBoxes(6);
                } else if (savedImageCount == 170) {
                    showSkyBoxes(5);
                } else if (savedImageCount == 136) {
                    showSkyBoxes(4);
                } else if (savedImageCount == 102) {
                    showSkyBoxes(3);
                } else if (savedImageCount == 68) {
                    showSkyBoxes(2);
                } else if (savedImageCount == 34) {
                    showSkyBoxes(1);
                }
            } else if (animationMode == 6) {
                if (savedImageCount == 272) {
                    Log.e("SavedImage", "complete");
                    saveComplete = true;
                    if (showPromoOnSave)
                        new FinalizeVideoTask(VideoEditActivity.this, "9").execute();
                } else if (savedImageCount == 238) {
                    showCircleRotateText(7);
                } else if (savedImageCount == 204) {
                    showCircleRotateText(6);
                } else if (savedImageCount == 170) {
                    showCircleRotateText(5);
                } else if (savedImageCount == 136) {
                    showCircleRotateText(4);
                } else if (savedImageCount == 102) {
                    showCircleRotateText(3);
                } else if (savedImageCount == 68) {
                    showCircleRotateText(2);
                } else if (savedImageCount == 34) {
                    showCircleRotateText(1);
                }
            } else if (animationMode == 7) {
                if (savedImageCount == 272) {
                    Log.e("SavedImage", "complete");
                    saveComplete = true;
                    if (showPromoOnSave)
                        new FinalizeVideoTask(VideoEditActivity.this, "9").execute();
                } else if (savedImageCount == 238) {
                    showRedSquareText(7);
                } else if (savedImageCount == 204) {
                    showRedSquareText(6);
                } else if (savedImageCount == 170) {
                    showRedSquareText(5);
                } else if (savedImageCount == 136) {
                    showRedSquareText(4);
                } else if (savedImageCount == 102) {
                    showRedSquareText(3);
                } else if (savedImageCount == 68) {
                    showRedSquareText(2);
                } else if (savedImageCount == 34) {
                    showRedSquareText(1);
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Takes 34 snapshots of save_lay on a background thread while the current line animates. It
     * then hands them over through capturedFrames and starts a SaveFramesTask, so a line is
     * captured fully before any of it is written.
     */
    public class CaptureFramesTask extends AsyncTask<String, Void, String> {
        public ArrayList<Bitmap> frames;

        public CaptureFramesTask() {
        }

        @Override
        public void onPreExecute() {
            // A new list for each run, filled in the background and read in onPostExecute.
            frames = new ArrayList<>();
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            for (int i = 0; i < 34; i++) {
                try {
                    // Dropping the reference and calling System.gc before each snapshot asks the
                    // runtime to reclaim memory before the next allocation.
                    currentFrame = null;
                    System.gc();
                    // A null result means captureViewBitmap failed and has already posted a reset
                    // and restart; the loop keeps trying until a snapshot succeeds.
                    do {
                        currentFrame = captureViewBitmap(save_lay);
                    } while (currentFrame == null);
                    // On a 1080 px screen, 34 snapshots hold 34 × 4,665,600 = 158,630,400 bytes
                    // here until SaveFramesTask recycles them.
                    frames.add(currentFrame);
                } catch (Exception e) {
                    Log.e("#DEBUG", "   Bitmap :" + "Fail " + e.toString());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // capturedFrames takes the snapshots, and this task's own list is emptied and dropped.
            capturedFrames.clear();
            capturedFrames.addAll(frames);
            frames.clear();
            frames = null;
            // Writing starts only now, after all 34 snapshots exist, and its onPostExecute then
            // starts the next line.
            saveTask = new SaveFramesTask();
            saveTask.execute();
            super.onPostExecute(result);
        }
    }
}
