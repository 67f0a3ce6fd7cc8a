/*
 * Runnable that makes a text view visible and starts the zoom-in text animation on it, keeping the
 * loaded animation in the activity's zoomInTextAnim field.
 */
package com;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

public class TextAnimationStarter implements Runnable {
    public final VideoEditActivity activity;
    public final TextView textView;

    public TextAnimationStarter(VideoEditActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void run() {
        textView.setVisibility(View.VISIBLE);
        // A fresh Animation is loaded on each run and replaces whatever zoomInTextAnim held
        // before.
        activity.zoomInTextAnim = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_text);
        textView.startAnimation(activity.zoomInTextAnim);
    }
}
