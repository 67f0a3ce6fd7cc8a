/*
 * Lists the font files in assets/fonts in a grid. Tapping one loads that font from assets, applies
 * it to both of VideoEditActivity's static lyric text views, sets VideoEditActivity.saveComplete
 * to false, returns RESULT_OK and finishes. If listing the assets throws, the error is printed and
 * the grid gets no adapter.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.FontListAdapter;
import com.BaseActivity;

public class SelectFontStyleActivity extends BaseActivity
{
    public ImageView backButton;
    public GridView fontGrid;
    public String[] fontNames;
    public FontListAdapter fontAdapter;

    @Override
    public void onBackPressed()
    {
        // Back goes through the back dispatcher, which finishes this screen.
        backPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selcet_font_style);

        backButton = findViewById(R.id.dBack);

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        fontGrid = findViewById(R.id.stylelist);
        try
        {
            // list returns bare file names, so the "fonts/" prefix is added back when a font is
            // loaded.
            fontNames = getResources().getAssets().list("fonts");
            fontAdapter = new FontListAdapter(getApplicationContext(), fontNames);
            fontGrid.setAdapter(fontAdapter);
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                VideoEditActivity.saveComplete = false;
                // position indexes the same array given to the adapter; each text view gets its
                // own Typeface created from that asset.
                VideoEditActivity.lyric_txt1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[position]));
                VideoEditActivity.lyric_txt2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[position]));
                // The result intent names VideoEditActivity and carries no extras; the font change
                // has already been applied directly.
                setResult(RESULT_OK, new Intent(getApplicationContext(),VideoEditActivity.class));
                finish();
            }
        });
    }
}
