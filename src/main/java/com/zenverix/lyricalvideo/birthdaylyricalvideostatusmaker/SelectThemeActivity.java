/*
 * Lists the files in the theme asset folder as a two-column grid. When the user taps one, it
 * writes the chosen animation mode and lyric text colour straight into VideoEditActivity's static
 * fields and finishes with RESULT_OK. onCreate first configures the shared image loader with
 * memory and disk caching and EXIF-aware display. It then fills the grid from the asset names and
 * attaches the click handler. Apart from its views the screen keeps no state, and everything it
 * changes lives in VideoEditActivity.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ThemeAdapter;
import com.BaseActivity;

public class SelectThemeActivity extends BaseActivity {
	public GridView themeGrid;
	public ImageView backButton;
	public TextView titleText;
	public String[] themeFiles;
    public ImageLoader imageLoader;
    public ThemeAdapter themeAdapter;



	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selcet_font_style);
        // getInstance returns the shared loader, and the options built below become its defaults
        // for any display call that passes none.
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        // considerExifParams lets the loader rotate photos according to their EXIF orientation.
        builder.considerExifParams(true);
        config.defaultDisplayImageOptions(builder.build());
        imageLoader.init(config.build());
		this.backButton = this.findViewById(R.id.dBack);
		this.titleText = this.findViewById(R.id.title);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		titleText.setText("Theme Animation");
		themeGrid = this.findViewById(R.id.stylelist);
		try {
			// list() returns names inside assets/theme in the order the grid shows them, so the
			// tapped position indexes this array. If listing fails, the grid is left without an
			// adapter and shows nothing.
			themeFiles = this.getResources().getAssets().list("theme");
			themeAdapter = new ThemeAdapter(this.getApplicationContext(),
					themeFiles);
			themeGrid.setAdapter(themeAdapter);
			themeGrid.setNumColumns(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The clicked position becomes the animation mode. Position 4 gets black lyric text and
		// every other position gets white. VideoEditActivity.lyric_txt1 and lyric_txt2 must
		// already exist.
		themeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Position 0 takes this branch and can never reach the black-text case, so it
                // always gets white text. Every other position goes to the else branch, which runs
                // the same steps.
                if (position == 0) {
                    VideoEditActivity.animationMode = position;
                    // saveComplete is cleared on every pick, just as SettingActivity clears it on
                    // every toggle.
                    VideoEditActivity.saveComplete = false;
                    if (position == 4) {
                        VideoEditActivity.lyric_txt1
                                .setTextColor(Color.BLACK);
                        VideoEditActivity.lyric_txt2
                                .setTextColor(Color.BLACK);
                        // The result Intent only names VideoEditActivity. The new mode and colours
                        // are already in place in its static fields when the caller gets
                        // RESULT_OK.
                        setResult(RESULT_OK, new Intent(
                                getApplicationContext(),
                                VideoEditActivity.class));
                        finish();
                    } else {
                        VideoEditActivity.lyric_txt1
                                .setTextColor(Color.WHITE);
                        VideoEditActivity.lyric_txt2
                                .setTextColor(Color.WHITE);
                        setResult(RESULT_OK, new Intent(
                                getApplicationContext(),
                                VideoEditActivity.class));
                        finish();
                    }
                } else {
                    VideoEditActivity.saveComplete = false;
                    VideoEditActivity.animationMode = position;
                    if (position == 4) {
                        VideoEditActivity.lyric_txt1
                                .setTextColor(Color.BLACK);
                        VideoEditActivity.lyric_txt2
                                .setTextColor(Color.BLACK);
                        setResult(RESULT_OK, new Intent(
                                getApplicationContext(),
                                VideoEditActivity.class));
                        finish();
                    } else {
                        VideoEditActivity.lyric_txt1
                                .setTextColor(Color.WHITE);
                        VideoEditActivity.lyric_txt2
                                .setTextColor(Color.WHITE);
                        setResult(RESULT_OK, new Intent(
                                getApplicationContext(),
                                VideoEditActivity.class));
                        finish();
                    }
                }
            }
        });

	}

	public void onBackPressed() {
		// Passes the back press to backPressedDispatcher, which is inherited from BaseActivity.
		backPressedDispatcher.onBackPressed();
	}

	public void onResume() {
		super.onResume();
	}

	public void onPause() {
		super.onPause();
	}

	public void onDestroy() {
		super.onDestroy();
	}
}
