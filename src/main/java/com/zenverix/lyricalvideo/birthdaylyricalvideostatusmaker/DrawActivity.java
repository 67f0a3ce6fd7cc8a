/*
 * Lets the user paint over the shared background bitmap and hand the result back. onCreate shows
 * SharedState.backgroundBitmap in a square image view the width of the screen, uses a heavily
 * blurred low-resolution copy as that view's background, and lays the DrawingView over it at the
 * same size. The seek bar sets the static brush stroke width, and the color button opens a picker
 * dialog whose apply, cancel and close actions go to listener objects given this activity and the
 * dialog. Reset wipes the drawing, and done stores DrawingView.getBitmap() in
 * ImageEditActivity.pickedBitmap and returns RESULT_OK.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.DialogDismissListener;
import com.SharedState;
import com.ApplyColorListener;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.sticker.DrawingView;
import com.DismissOnClickListener;

public class DrawActivity extends Activity
{
    public DrawingView drawingView;

    public SeekBar sizeSeekBar;
    public ImageView imageView, colorButton, resetButton, backButton, doneButton;
    /**
     * Brush color as ARGB with full alpha; each time the color dialog opens, the picker, its old
     * center color and both bars start from this value.
     */
    public int selectedColor = 0xff80ff00;

    public ColorPicker colorPicker;
    public SVBar svBar;
    public OpacityBar opacityBar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);

        drawingView = findViewById(R.id.draw);
        sizeSeekBar = findViewById(R.id.seek);
        imageView = findViewById(R.id.img);
        resetButton = findViewById(R.id.reset);
        colorButton = findViewById(R.id.color);
        backButton = findViewById(R.id.dBack);
        doneButton = findViewById(R.id.done);

        // Progress runs 0 to 50 and the listener adds 10, so stroke widths range from 10 to 60.
        sizeSeekBar.setMax(50);
        sizeSeekBar.setProgress(0);

        int width = getResources().getDisplayMetrics().widthPixels;

        // One params object for both views, so the image and the drawing surface are the same
        // width-by-width square centred in the parent and strokes sit over the same area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(params);
        drawingView.setLayoutParams(params);

        imageView.setImageBitmap(SharedState.backgroundBitmap);


        Bitmap src = SharedState.backgroundBitmap;
        // The bitmap is shrunk to 5% before blurring; a 1080x1920 source becomes 54x96, so a 7.5
        // radius over so few pixels gives a strong blur once the result is stretched back over the
        // view.
        float scaleSize = 0.05f;

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(src,
                Math.round(src.getWidth() * scaleSize),
                Math.round(src.getHeight() * scaleSize),
                false);
        // Output bitmap of the same size and config as the scaled input, for the output allocation
        // to write into.
        Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);

        RenderScript renderScript = RenderScript.create(this);

        // U8_4 matches 8-bit-per-channel RGBA pixels; ScriptIntrinsicBlur accepts radii above 0 up
        // to 25.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, scaledBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, blurredBitmap);
        blurScript.setRadius(7.5f);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        // Copies the blurred pixels back, then releases both allocations, the script and the
        // RenderScript context.
        outputAllocation.copyTo(blurredBitmap);
        inputAllocation.destroy();
        outputAllocation.destroy();
        blurScript.destroy();
        renderScript.destroy();

        // The blurred copy is the view's background, so it shows wherever the foreground bitmap
        // does not cover the square.
        imageView.setBackgroundDrawable(new BitmapDrawable(getResources(), blurredBitmap));

        resetButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Clears the drawing bitmap to transparent in place and redraws; the background
                // image view is untouched.
                drawingView.canvasBitmap.eraseColor(Color.TRANSPARENT);
                drawingView.invalidate();
                System.gc();
            }
        });
        colorButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                final Dialog popDialog = new Dialog(DrawActivity.this, R.style.WideDialog);

                // A transparent window background leaves only the dialog layout's own shapes
                // visible.
                popDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                popDialog.setContentView(R.layout.pop_color);

                TextView title = popDialog.findViewById(R.id.title);

                CardView applyBtn = popDialog.findViewById(R.id.ok);
                CardView cancelBtn = popDialog.findViewById(R.id.cancel);
                ImageView close = popDialog.findViewById(R.id.close);

                title.setTypeface(null);

                colorPicker = popDialog.findViewById(R.id.picker);
                svBar = popDialog.findViewById(R.id.svbar);
                opacityBar = popDialog.findViewById(R.id.opacitybar);

                // link both bars to the picker and give them its current color
                colorPicker.addSVBar(svBar);
                colorPicker.addOpacityBar(opacityBar);
                // The old center color shows the color that was in use when the dialog opened,
                // next to the one being picked.
                colorPicker.setOldCenterColor(selectedColor);
                colorPicker.setColor(selectedColor);
                svBar.setColor(selectedColor);
                opacityBar.setColor(selectedColor);

                cancelBtn.setOnClickListener(new DialogDismissListener(DrawActivity.this, popDialog));
                applyBtn.setOnClickListener(new ApplyColorListener(DrawActivity.this, popDialog));
                close.setOnClickListener(new DismissOnClickListener(DrawActivity.this, popDialog));

                popDialog.show();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The result goes back through a static field, not the intent; it is set before
                // setResult and finish.
                ImageEditActivity.pickedBitmap = drawingView.getBitmap();
                setResult(RESULT_OK);
                finish();
            }
        });

        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser)
            {
                // drawPaint is static, so the width applies to every DrawingView; progress 25
                // gives a 35-pixel stroke.
                DrawingView.drawPaint.setStrokeWidth(value+10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
    }
}
