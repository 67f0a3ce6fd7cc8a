package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.SelectLyricsActivity;

/**
 * The back button of the song screen.
 */
public class BackClickListener2 implements View.OnClickListener {
    public final SelectLyricsActivity activity;

    public BackClickListener2(SelectLyricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
