/*
 * Runs a square photo editor. The photo from SharedState.backgroundBitmap is shown over a blurred,
 * downscaled copy of itself, frame and effect strips are filled from asset folders, and the
 * toolbar buttons and seek bars are handed to listener objects that each receive this activity.
 * Touches on the canvas, photo, effect or draw views turn off edit mode of the selected sticker.
 * The inner text dialog keeps its views and styling in this activity's fields and lets the user
 * type text and style it with a font, size, texture, random gradient or emboss. On close it
 * captures its text layer, crops it to the drawn pixels and adds it to the canvas as a new
 * selected StickerView. SharedState.backgroundBitmap must be set before onCreate runs, since its
 * size is read there.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseActivity;
import com.ColorPickerBuilder;
import com.EditorBackClickListener;
import com.FontListAdapter;
import com.DoneClickListener;
import com.GradientGenerator;
import com.BrightSeekListener;
import com.OutsideTouchHandler;
import com.SaturationSeekListener;
import com.StickerAdapter;
import com.EffectAdapter;
import com.ColorRenderer;
import com.CancelListener;
import com.StickerView;
import com.ColorSelectionHandler;
import com.SharedState;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.Views.HorizontalListView;
import com.FrameAdapter;
import com.EditorViewListener;
import com.OpacitySeekListener;
import com.ImageEditSeekListener;
import com.ColorPickerCallback;
import com.PanelToggleListener;
import com.EditListener;
import com.ToolbarToggleClickListener;
import com.FrameButtonListener;
import com.ToolPanelClickListener;
import com.EffectButtonListener;
import com.ColorPickerShape;
import com.BrightDoneListener;
import com.TextureAdapter;
import com.SaturationDoneListener;
import com.DarkDoneListener;
import com.UserImageListener;
import com.PaintButtonListener;
import com.RotateButtonListener;
import com.FlipButtonListener;
import com.FlipUdButtonListener;
import com.ShowStickersClickListener;
import com.ColorPickerOkListener;
import com.TextButtonListener;
import com.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Views, adapters and edit state live in public fields. Each listener wired in onCreate is built
 * with this activity, and the inner TextEditDialog assigns several of these fields to views of its
 * own layout, so previewText, textInput, sizeSeek and the like stay null until that dialog has
 * been created.
 */
public class ImageEditActivity extends BaseActivity {

    /**
     * Static, so it outlives any one activity instance. onActivityResult shows it on drawButton
     * once a pickImageRequest result comes back with RESULT_OK.
     */
    public static Bitmap pickedBitmap;
    /**
     * Holds the last random gradient built by the gradient button, which is also installed on
     * previewText's paint.
     */
    public Shader textShader;
    public Bitmap textLayerBitmap;
    public float rotationAngle = 0f;
    public float scaleFactor = 1.0f;
    public ImageView backButton, doneButton;
    public ImageView frameButton, effectButton, stickerButton, textButton;
    public ImageView rotateButton, flipButton, paintButton, flipUdButton;
    public ImageView brightButton, saturationButton, sharpButton;
    public RecyclerView.LayoutManager frameLayoutManager;
    public ArrayList<Typeface> fontList;
    public FontListAdapter fontAdapter;
    public Spinner fontSpinner;
    public TextView previewText;
    public RadioGroup styleGroup;
    public ImageView edittxtButton;
    public TextView closeText;
    public EditText textInput;
    public ImageView gradientButton;
    public LinearLayout editLayer;
    public FrameLayout textLayer;
    public ImageView textPreviewIcon;
    public LinearLayout setDataLayout;
    public TextView doneText;
    public SeekBar opacitySeek, sizeSeek;
    public RecyclerView.LayoutManager effectLayoutManager;
    public RelativeLayout saveLayout;
    public HorizontalListView stickerList;
    public LinearLayout stickerListLayout;
    /**
     * Refers to the same bitmap object as SharedState.backgroundBitmap, not a copy, so pixel
     * changes through either reference are seen by both.
     */
    public Bitmap originalBitmap;
    public TextureAdapter textureAdapter;
    public GradientGenerator gradientGenerator;
    public StickerAdapter stickerAdapter;
    public int screenWidth;
    /**
     * Shared generator from which the gradient button draws the gradient kind; positions and radii
     * come from the generator object's own random.
     */
    public Random random = new Random();
    public int pickImageRequest = 1111;
    public int saveRequest = 2222;
    public FrameLayout canvasFrame;
    public ImageView drawButton;
    public ArrayList<String> textureNames;
    public HorizontalListView textureList;
    public TextEditDialog textDialog;
    /**
     * Starting color for both text color pickers; as an ARGB int, -1 is 0xFFFFFFFF, opaque white.
     */
    public int selectedColor = -1;
    /**
     * Each text sticker created when the dialog closes is appended here, in creation order.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    public ImageView textBackColorButton;
    /**
     * Starts equal to sizeSeek's initial progress of 30 and follows each move of that bar; the
     * preview applies it in scaled pixels through TextView.setTextSize(float).
     */
    public int textSize = 30;
    /**
     * Width and height of previewText, read each time the gradient button is pressed and passed on
     * as the gradient area.
     */
    public int textWidth;
    public int textHeight;
    /**
     * The sticker currently in edit mode, if any. The dialog's close branch turns the old one off
     * before taking the new one, so at most one sticker created there is being edited.
     */
    public StickerView selectedSticker;
    public StickerView stickerView;
    public String[] frameNames, effectNames;
    public RecyclerView frameList, effectList;
    public FrameAdapter frameAdapter;
    public EffectAdapter effectAdapter;
    public ImageView colorPickButton;
    public ImageView userImage, frameImage, effectImage;
    public LinearLayout brightLayout, saturationLayout, darkLayout;
    public SeekBar brightSeek, saturationSeek, darkSeek;
    public ImageView brightDoneButton, saturationDoneButton, darkDoneButton;
    public ArrayList<Integer> stickerIds;
    public String textContent;
    public Integer cachedColor;
    /**
     * Clears edit mode of the selected sticker but leaves selectedSticker set; it does nothing
     * while no sticker has been selected yet.
     */
    public OutsideTouchHandler outsideTouchHandler = new OutsideTouchHandler() {
        @Override
        public void onOutsideTouch() {
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
        }
    };
    public SeekBar opacityBar;

    /**
     * Mirrors left to right by scaling x by -1. Bitmap.createBitmap applies the matrix and moves
     * the result back into positive coordinates, so the output keeps the source width and height,
     * and filtering smooths the resampling. The source bitmap is left as is.
     */
    public static Bitmap flipHorizontal(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * Rotates about the origin. createBitmap sizes the output to the bounding box of the rotated
     * rectangle, so a 100x50 bitmap turned 90 degrees comes back 50x100, and a 45 degree turn
     * gives a larger image with corners the source does not cover.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Like flipHorizontal, but scales y by -1, mirroring top to bottom at the same size.
     */
    public static Bitmap flipVertical(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, -1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * Gives the bitmap soft edges. A rectangle inset by blurRadius on every side is painted with a
     * blur mask, so its alpha fades toward the border. The source is then drawn with SRC_IN, which
     * keeps source pixels only where that shape has alpha and scales them by it. For a 200x100
     * bitmap and radius 10, the sharp rectangle runs from (10,10) to (190,90) before blurring.
     */
    public static Bitmap createBlurredMask(Bitmap originalBitmap, int blurRadius) {
        // The new bitmap starts fully transparent, so everything outside the blurred rectangle
        // stays clear after the SRC_IN draw.
        Bitmap maskedBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

        Canvas canvas = new Canvas(maskedBitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        Path path = new Path();
        path.moveTo(blurRadius, blurRadius);
        path.lineTo(canvas.getWidth() - blurRadius, blurRadius);
        path.lineTo(canvas.getWidth() - blurRadius, canvas.getHeight() - blurRadius);
        path.lineTo(blurRadius, canvas.getHeight() - blurRadius);
        path.lineTo(blurRadius, blurRadius);
        path.close();

        canvas.drawPath(path, paint);
        // Set after the path is drawn, so the path is painted normally and only the following
        // bitmap draw is masked by it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(originalBitmap, 0, 0, paint);

        return maskedBitmap;
    }

    /**
     * Back presses go to backPressedDispatcher from BaseActivity. super is not called, so the
     * activity only finishes if that dispatcher does so.
     */
    @Override
    public void onBackPressed() {
        backPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);

        // Used below to make saveLayout a square one screen width on each side.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        backButton = findViewById(R.id.dBack);
        doneButton = findViewById(R.id.done);
        canvasFrame = findViewById(R.id.frame);
        saveLayout = findViewById(R.id.savelay);
        userImage = findViewById(R.id.user_image);
        frameImage = findViewById(R.id.frame_img);
        effectImage = findViewById(R.id.effect_img);
        drawButton = findViewById(R.id.draw_img);
        frameList = findViewById(R.id.frame_list);
        effectList = findViewById(R.id.effect_list);
        frameButton = findViewById(R.id.frame_btn);
        effectButton = findViewById(R.id.effect_btn);
        stickerButton = findViewById(R.id.sticker_btn);
        textButton = findViewById(R.id.text_btn);
        rotateButton = findViewById(R.id.rotate_btn);
        flipButton = findViewById(R.id.flip_btn);
        paintButton = findViewById(R.id.paint_btn);
        flipUdButton = findViewById(R.id.flip_ud_btn);
        brightButton = findViewById(R.id.bright_btn);
        saturationButton = findViewById(R.id.saturation_btn);
        sharpButton = findViewById(R.id.sharp_btn);
        brightSeek = findViewById(R.id.bright_seek);
        saturationSeek = findViewById(R.id.saturation_seek);
        darkSeek = findViewById(R.id.dark_seek);
        brightLayout = findViewById(R.id.bright_lay);
        saturationLayout = findViewById(R.id.saturation_lay);
        darkLayout = findViewById(R.id.dark_lay);
        brightDoneButton = findViewById(R.id.bright_done);
        saturationDoneButton = findViewById(R.id.saturation_done);
        darkDoneButton = findViewById(R.id.dark_done);
        stickerListLayout = findViewById(R.id.ll_stickerlist);
        stickerList = findViewById(R.id.hl_stickerlist);

        // Bright runs 0..400 and saturation 0..200, each starting at its midpoint, and dark runs
        // 0..100 starting at 0. These values are set before the seek listeners are attached
        // further down, so none of those listeners is called for them.
        brightSeek.setMax(400);
        brightSeek.setProgress(200);
        saturationSeek.setMax(200);
        saturationSeek.setProgress(100);
        darkSeek.setMax(100);
        darkSeek.setProgress(0);

        opacityBar = findViewById(R.id.opacitybar);
        // Listing both asset folders and building the adapters share one try. A failure at any
        // step leaves the later adapters unset and those strips empty, while the rest of onCreate
        // still runs.
        try {
            frameNames = getResources().getAssets().list("image_frame");
            effectNames = getResources().getAssets().list("effect");
            frameAdapter = new FrameAdapter(this, frameNames);
            frameList.setAdapter(frameAdapter);
            frameLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            frameList.setLayoutManager(frameLayoutManager);
            // The effect strip gets the same shared photo bitmap that the editor shows.
            effectAdapter = new EffectAdapter(this, effectNames, SharedState.backgroundBitmap);
            effectList.setAdapter(effectAdapter);
            effectLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            effectList.setLayoutManager(effectLayoutManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        userImage.setImageBitmap(SharedState.backgroundBitmap);
        originalBitmap = SharedState.backgroundBitmap;
        // Blurred, downscaled copy of the photo used as the image background
        float scaleFactor = 0.05f;

        // With the local 0.05 factor, which shadows the scaleFactor field, a 1080x1920 photo
        // becomes 54x96. Each side must be at least 10 pixels so it rounds to at least 1, because
        // createScaledBitmap rejects a zero size.
        int scaledWidth = Math.round(originalBitmap.getWidth() * scaleFactor);
        int scaledHeight = Math.round(originalBitmap.getHeight() * scaleFactor);

        // Filtering is off because the blur that follows smooths out the blocky nearest-neighbour
        // scaling anyway.
        Bitmap bitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, false);

        // Gives the blur a destination bitmap of the same size as its input.
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap);
        RenderScript renderScript = RenderScript.create(this);

        // U8_4 matches the four bytes per pixel of ARGB_8888, so the scaled photo is expected in
        // that config for the allocations to fit the script.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);
        // ScriptIntrinsicBlur accepts radii above 0 up to 25. At one twentieth scale, 7.5 pixels
        // spans about 150 pixels of the full-size photo once the bitmap is stretched back up.
        blurScript.setRadius(7.5f);

        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        // copyTo must run before the allocations are destroyed. The destroy calls then free the
        // native resources, with the RenderScript context released after the objects created from
        // it.
        outputAllocation.copyTo(outputBitmap);
        inputAllocation.destroy();
        outputAllocation.destroy();
        blurScript.destroy();
        renderScript.destroy();
        // The drawable stretches the small blurred bitmap to the view's bounds. The photo set by
        // setImageBitmap is drawn over it, so the blur shows wherever the photo does not fill the
        // view.
        userImage.setBackgroundDrawable(new BitmapDrawable(getResources(), outputBitmap));
        // Centers saveLayout as a square of screenWidth by screenWidth.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        saveLayout.setLayoutParams(layoutParams);

        // Each listener receives this activity; what each button or bar does lives in those
        // classes.
        backButton.setOnClickListener(new EditorBackClickListener(this));
        doneButton.setOnClickListener(new DoneClickListener(this));
        brightSeek.setOnSeekBarChangeListener(new BrightSeekListener(this));
        saturationSeek.setOnSeekBarChangeListener(new SaturationSeekListener(this));
        opacityBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        darkSeek.setOnSeekBarChangeListener(new ImageEditSeekListener(this));
        brightButton.setOnClickListener(new PanelToggleListener(this));
        saturationButton.setOnClickListener(new ToolbarToggleClickListener(this));
        frameButton.setOnClickListener(new FrameButtonListener(this));
        sharpButton.setOnClickListener(new ToolPanelClickListener(this));
        effectButton.setOnClickListener(new EffectButtonListener(this));
        brightDoneButton.setOnClickListener(new BrightDoneListener(this));
        saturationDoneButton.setOnClickListener(new SaturationDoneListener(this));
        darkDoneButton.setOnClickListener(new DarkDoneListener(this));
        userImage.setOnClickListener(new UserImageListener(this));
        paintButton.setOnClickListener(new PaintButtonListener(this));
        rotateButton.setOnClickListener(new RotateButtonListener(this));
        flipButton.setOnClickListener(new FlipButtonListener(this));
        flipUdButton.setOnClickListener(new FlipUdButtonListener(this));
        stickerButton.setOnClickListener(new ShowStickersClickListener(this));
        textButton.setOnClickListener(new TextButtonListener(this));
        // Returning false leaves the touch unconsumed, so clearing the selection does not stop the
        // frame's own touch handling.
        canvasFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                outsideTouchHandler.onOutsideTouch();
                return false;
            }
        });
        // A view holds only one click listener, so this replaces the UserImageListener set above,
        // and a tap on the photo only clears sticker edit mode.
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outsideTouchHandler.onOutsideTouch();
            }
        });
        effectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outsideTouchHandler.onOutsideTouch();
            }
        });
        drawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outsideTouchHandler.onOutsideTouch();
            }
        });
    }

    /**
     * Only the pick request with RESULT_OK is handled. The image comes from the static
     * pickedBitmap, not from the result intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickImageRequest && resultCode == RESULT_OK) {
            drawButton.setImageBitmap(pickedBitmap);
        }
    }

    /**
     * Non-static inner dialog: it stores its views, fonts and adapters in the enclosing activity's
     * fields and reads selectedColor, random, canvasFrame and stickerViews from it. The expected
     * flow is to type text and tap done, style the preview, then close to turn the text layer into
     * a sticker.
     */
    public class TextEditDialog extends Dialog implements View.OnClickListener {
        public ImageEditActivity ownerActivity;

        /**
         * Dialog.onCreate runs on the first show, so these lookups, listeners and the activity
         * fields they fill are ready only after the dialog has been shown once.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            setContentView(R.layout.custom_dailog);
            textInput = findViewById(R.id.ET_text);
            editLayer = findViewById(R.id.ll_Editlayer);
            doneText = findViewById(R.id.ed_done);
            doneText.setOnClickListener(this);
            previewText = findViewById(R.id.TV_Text);
            closeText = findViewById(R.id.dailog_close);
            colorPickButton = findViewById(R.id.colorpic);
            textBackColorButton = findViewById(R.id.text_back_color);
            closeText.setOnClickListener(this);
            colorPickButton.setOnClickListener(this);
            textBackColorButton.setOnClickListener(this);
            edittxtButton = findViewById(R.id.edittxt);
            edittxtButton.setOnClickListener(this);
            gradientButton = findViewById(R.id.btn);
            styleGroup = findViewById(R.id.rg);
            textLayer = findViewById(R.id.FLText);
            setDataLayout = findViewById(R.id.setdata);
            textPreviewIcon = findViewById(R.id.imageView1);
            opacitySeek = findViewById(R.id.opacity);
            textureList = findViewById(R.id.hlvTexture);
            // Close is visible from the start, so the text layer can be captured even before any
            // text has been entered.
            closeText.setVisibility(View.VISIBLE);
            // The list is rebuilt on each dialog creation. Each name gets the folder prefix
            // because AssetManager.list returns bare file names, while open needs the path inside
            // assets.
            textureNames = new ArrayList<>();
            textureNames.clear();
            try {
                String[] list = getResources().getAssets().list("textture");
                if (list != null) {
                    for (String name : list) {
                        textureNames.add("textture/" + name);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            textureAdapter = new TextureAdapter(textureNames, ImageEditActivity.this);
            textureList.setAdapter(textureAdapter);
            textureList.setVisibility(View.VISIBLE);
            textureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 removes any shader instead of opening its asset, so the first
                    // listed texture file is never loaded.
                    if (position == 0)
                    {
                        // Changing the Paint directly does not redraw the view; setting the same
                        // text again makes the TextView redraw without the shader.
                        previewText.getPaint().setShader(null);
                        previewText.setText(previewText.getText().toString());
                    }
                    else {
                        try
                        {
                            // The stream is closed after decoding. If opening the asset fails, the
                            // preview keeps its current shader.
                            InputStream textureStream = getAssets().open(textureNames.get(position));
                            Bitmap texture = BitmapFactory.decodeStream(textureStream);
                            textureStream.close();
                            // REPEAT on both axes tiles the texture over every glyph, whatever the
                            // text size.
                            BitmapShader bitmapShader = new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            previewText.getPaint().setShader(bitmapShader);
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Seventeen typefaces in a fixed order. The spinner handler below maps positions 0 to
            // 16 to the same files in the same order and loads each one again from assets, so
            // adding or reordering a font means changing both places.
            fontList = new ArrayList<>();

            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/Cronus Round.otf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/Dunkin.ttf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/eacologica-round-slab-ffp.otf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/Fabada-regular.ttf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/font25.ttf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/Instruction Bold.ttf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/junegull.ttf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/Kingthings Hand.ttf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/MODERNA_.TTF"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/NormalSometimes-Regular.otf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/Nunito-Bold.ttf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/Oswald-Bold.ttf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/RockoFLF-Bold.ttf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/Simply Rounded.ttf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/Traffolight.otf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/VanillaExtractRegular.ttf"));
            fontList.add(Typeface.createFromAsset(ImageEditActivity.this.getApplicationContext().getAssets(), "fonts/VarelaRound-Regular.otf"));

            fontSpinner = findViewById(R.id.spinnerFont);
            fontAdapter = new FontListAdapter(this.ownerActivity, fontList, "Font");
            fontSpinner.setAdapter(fontAdapter);
            fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Spinner also reports its initial selection, so the preview starts in the first
                // font. A position above 16 leaves the typeface unchanged.
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    final Activity ownerActivity = TextEditDialog.this.ownerActivity;
                    if (position == 0)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/Cronus Round.otf"));
                    }
                    else if (position == 1)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/Dunkin.ttf"));
                    }
                    else if (position == 2)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/eacologica-round-slab-ffp.otf"));
                    }
                    else if (position == 3)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/Fabada-regular.ttf"));
                    }
                    else if (position == 4)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/font25.ttf"));
                    }
                    else if (position == 5)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/Instruction Bold.ttf"));
                    }
                    else if (position == 6)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/junegull.ttf"));
                    }
                    else if (position == 7)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/Kingthings Hand.ttf"));
                    }
                    else if (position == 8)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/MODERNA_.TTF"));
                    }
                    else if (position == 9)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/NormalSometimes-Regular.otf"));
                    }
                    else if (position == 10)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/Nunito-Bold.ttf"));
                    }
                    else if (position == 11)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/Oswald-Bold.ttf"));
                    }
                    else if (position == 12)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/RockoFLF-Bold.ttf"));
                    }
                    else if (position == 13)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/Simply Rounded.ttf"));
                    }
                    else if (position == 14)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/Traffolight.otf"));
                    }
                    else if (position == 15)
                    {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/VanillaExtractRegular.ttf"));
                    }
                    else if (position == 16) {
                        previewText.setTypeface(Typeface.createFromAsset(ownerActivity.getAssets(), "fonts/VarelaRound-Regular.otf"));
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // The range is 0..70 scaled pixels, starting at 30; at 0 the preview text gets size
            // zero.
            sizeSeek = findViewById(R.id.size);
            sizeSeek.setMax(70);
            sizeSeek.setProgress(30);
            sizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textSize = progress;
                    previewText.setTextSize(progress);
                }
            });
            // The gradient is sized from previewText as currently laid out. The radial and sweep
            // branches call nextInt with generator.size, and Random rejects a zero bound, so those
            // branches need a measured, non-empty preview.
            gradientButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    textWidth = previewText.getWidth();
                    textHeight = previewText.getHeight();
                    gradientGenerator = new GradientGenerator(TextEditDialog.this.ownerActivity, new Point(textWidth, textHeight));
                    GradientGenerator generator = gradientGenerator;
                    // Pick a random gradient kind sized to the text view
                    int gradientType = random.nextInt(3);
                    // Each of the three kinds has equal chance. The linear gradient runs
                    // diagonally from the top left corner to the far corner of the size.
                    if (gradientType == 0) {
                        Point size = generator.size;
                        textShader = new LinearGradient(0.0f, 0.0f, size.x, size.y, generator.getColors(), null,
                                generator.getTileMode());
                    } else if (gradientType == 1) {
                        // The center is a random point of the view. The radius is a random value
                        // from 1 up to the view's width, as the gradient needs a positive radius.
                        textShader = new RadialGradient(generator.random.nextInt(generator.size.x),
                                generator.random.nextInt(generator.size.y), generator.random.nextInt(generator.size.x) + 1,
                                generator.getColors(), null, generator.getTileMode());
                    } else {
                        // The sweep center is a random point inside the size and the colors turn
                        // around it; a sweep gradient takes no tile mode.
                        textShader = new SweepGradient(generator.random.nextInt(generator.size.x),
                                generator.random.nextInt(generator.size.y), generator.getColors(), null);
                    }
                    // Setting the committed text again forces a redraw. If done has never been
                    // tapped, textContent is null and the preview is emptied.
                    previewText.setText(textContent);
                    previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    previewText.getPaint().setShader(textShader);
                }
            });
            // Normal removes any mask filter. Each emboss filter lights the glyphs from its
            // direction vector with ambient 0.8, its own specular value and blur radius 7. Deboss
            // lights from the opposite y direction, so the relief appears pressed in.
            styleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_normal) {
                        previewText.getPaint().setMaskFilter(null);
                    } else if (checkedId == R.id.rb_emboss) {
                        previewText.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.8f, 8.0f, 7.0f));
                    } else if (checkedId == R.id.rb_deboss) {
                        previewText.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f));
                    }
                }
            });

            // Tapping the preview icon closes the dialog without creating a sticker.
            textPreviewIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    TextEditDialog.this.dismiss();
                }
            });
        }

        /**
         * The activity passed in must be an ImageEditActivity, otherwise the cast throws
         * ClassCastException.
         */
        public TextEditDialog(Activity activity) {
            super(activity);
            this.ownerActivity = (ImageEditActivity) activity;
        }

        /**
         * Clicks are routed by view id; any id not listed falls to default and does nothing.
         */
        @Override
        public void onClick(View v) {
            Bitmap croppedBitmap;
            switch (v.getId()) {
                // Both color buttons require preview text and then open the same circle picker. It
                // starts at selectedColor with density 12 and reports live changes through
                // EditListener. The two buttons differ only in the handler given to
                // ColorPickerOkListener for the ok button.
                case R.id.colorpic:
                    if (previewText.getText().toString().isEmpty()) {
                        Toast.makeText(ownerActivity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        ColorPickerBuilder builder = new ColorPickerBuilder(ImageEditActivity.this);
                        builder.initialColors[0] = selectedColor;
                        ColorRenderer renderer = CommonUtils.getRenderer(ColorPickerShape.Shape.CIRCLE);
                        builder.colorPickerView.setRenderer(renderer);
                        builder.colorPickerView.setDensity(12);
                        builder.colorPickerView.colorChangeListeners.add(new EditListener(this));
                        ColorSelectionHandler selectionHandler = new ColorSelectionHandler(this);
                        ColorPickerOkListener okListener = new ColorPickerOkListener(builder, selectionHandler);
                        builder.dialogBuilder.setPositiveButton("ok", okListener);
                        CancelListener cancelListener = new CancelListener(this);
                        builder.dialogBuilder.setNegativeButton("cancel", cancelListener);
                        builder.colorEditEnabled = true;
                        builder.colorPickerView.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
                        builder.build().show();
                    }
                    return;
                // Close draws textLayer, as it is now, into an ARGB_8888 bitmap of its size. That
                // size must be above zero, since createBitmap rejects a zero width or height.
                case R.id.dailog_close:
                    Bitmap bitmap;
                    View toCapture = textLayer;
                    bitmap = Bitmap.createBitmap(toCapture.getWidth(), toCapture.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    toCapture.draw(canvas);

                    // Crop the captured text layer to its non-transparent bounds
                    int width = bitmap.getWidth();
                    // The minimums start past the far edge and the maximums at -1. The first
                    // visible pixel therefore sets all four, and a layer with no visible pixel
                    // leaves each maximum below its minimum.
                    int height = bitmap.getHeight();
                    int xMin = width;
                    int yMin = height;
                    int xMax = -1;
                    int yMax = -1;

                    for (int y = 0; y < bitmap.getHeight(); y++) {
                        for (int x = 0; x < bitmap.getWidth(); x++) {
                            int pixel = bitmap.getPixel(x, y);
                            // The top byte of the ARGB int is alpha. Any nonzero value counts, so
                            // faint anti-aliased edges also widen the bounds.
                            int alpha = (pixel >> 24) & 0xFF;
                            if (alpha > 0) {
                                if (x < xMin) {
                                    xMin = x;
                                }
                                if (x > xMax) {
                                    xMax = x;
                                }
                                if (y < yMin) {
                                    yMin = y;
                                }
                                if (y > yMax) {
                                    yMax = y;
                                }
                            }
                        }
                    }

                    // Example: visible pixels spanning x 20..119 and y 5..44 give a 100x40 crop at
                    // (20,5); the +1 is needed because both bounds are inclusive. An
                    // all-transparent layer gives null here.
                    if (xMax < xMin || yMax < yMin) {
                        croppedBitmap = null;
                    } else {
                        croppedBitmap = Bitmap.createBitmap(bitmap, xMin, yMin, xMax - xMin + 1, yMax - yMin + 1);
                    }
                    textLayerBitmap = croppedBitmap;

                    // The new sticker fills canvasFrame and is kept in stickerViews. The previous
                    // selection leaves edit mode, so only the new sticker shows as edited, and the
                    // dialog is dismissed last.
                    final StickerView stickerView = new StickerView(ImageEditActivity.this);
                    stickerView.setBitmap(textLayerBitmap);
                    stickerView.setOperationListener(new EditorViewListener(this, stickerView));
                    canvasFrame.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    stickerViews.add(stickerView);
                    if (selectedSticker != null) {
                        selectedSticker.setInEdit(false);
                    }
                    selectedSticker = stickerView;
                    stickerView.setInEdit(true);
                    dismiss();
                    return;
                // Empty input shows an error on the field and keeps the entry layer open.
                // Otherwise the keyboard is hidden and the view switches from the entry layer to
                // the style panel. The text is stored in textContent and shown in the preview
                // before the field is cleared, so it has to be read before the clear.
                case R.id.ed_done:
                    if (textInput.getText().toString().isEmpty()) {
                        textInput.setError("Please Enter Text");
                    } else {
                        ((InputMethodManager) this.ownerActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(doneText.getWindowToken(), 0);
                        editLayer.setVisibility(View.GONE);
                        closeText.setVisibility(View.VISIBLE);
                        textPreviewIcon.setVisibility(View.GONE);
                        setDataLayout.setVisibility(View.VISIBLE);
                        textContent = textInput.getText().toString();
                        previewText.setText(textInput.getText().toString());
                        textInput.getText().clear();
                    }
                    return;
                // Returns to the entry layer and hides close and the style panel. The field was
                // cleared on done, so the text must be typed again.
                case R.id.edittxt:
                    editLayer.setVisibility(View.VISIBLE);
                    closeText.setVisibility(View.GONE);
                    setDataLayout.setVisibility(View.GONE);
                    return;
                case R.id.text_back_color:
                    if (previewText.getText().toString().isEmpty()) {
                        Toast.makeText(ownerActivity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        ColorPickerBuilder builder = new ColorPickerBuilder(ImageEditActivity.this);
                        builder.initialColors[0] = selectedColor;
                        ColorRenderer renderer = CommonUtils.getRenderer(ColorPickerShape.Shape.CIRCLE);
                        builder.colorPickerView.setRenderer(renderer);
                        builder.colorPickerView.setDensity(12);
                        builder.colorPickerView.colorChangeListeners.add(new EditListener(this));
                        ColorPickerCallback pickerCallback = new ColorPickerCallback(this);
                        ColorPickerOkListener okListener = new ColorPickerOkListener(builder, pickerCallback);
                        builder.dialogBuilder.setPositiveButton("ok", okListener);
                        CancelListener cancelListener = new CancelListener(this);
                        builder.dialogBuilder.setNegativeButton("cancel", cancelListener);
                        builder.colorEditEnabled = true;
                        builder.colorPickerView.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
                        builder.build().show();
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
