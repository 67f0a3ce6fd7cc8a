/*
 * Sends the song screen's back button to the activity's onBackPressed, so the on-screen button and
 * the system back key take the same path.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.SelectLyricsActivity;

/**
 * The back button of the song screen.
 */
public class LyricsBackClickListener implements View.OnClickListener {
    public final SelectLyricsActivity activity;

    public LyricsBackClickListener(SelectLyricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
