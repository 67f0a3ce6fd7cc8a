/*
 * Puts the play icon back on the song preview's button once the media player finishes the track.
 */
package com;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

/**
 * When the song preview ends, the button shows play again.
 */
public class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Kept so the icon can be changed when playback ends, long after the listener was set.
     */
    public final ImageView playButton;

    public PlayCompletionListener(ImageView playButton) {
        this.playButton = playButton;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playButton.setImageResource(R.drawable.play_01);
    }
}
