/*
 * Makes one lyric line box visible; PreviewTextRunnable.addLineBoxes posts one of these for each
 * box with a growing delay, so the lines appear one by one.
 */
package com;

import android.view.View;
import android.widget.TextView;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Reveals one lyric line box.
 */
public class ShowViewRunnable implements Runnable {
    public final VideoEditActivity activity;
    public final TextView textView;

    public ShowViewRunnable(VideoEditActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void run() {
        // The box was made INVISIBLE when it was added, so it already holds its place and showing
        // it does not shift the other boxes.
        textView.setVisibility(View.VISIBLE);
    }
}
