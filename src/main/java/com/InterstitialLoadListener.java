package com;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.SelectLyricsActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Song-screen interstitial: when it is dismissed, goes on as adTarget says (1 the video editor, 0
 * back) and loads the next one.
 */
public class InterstitialLoadListener extends InterstitialDismissListener {
    public final SelectLyricsActivity activity;

    public InterstitialLoadListener(SelectLyricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (SelectLyricsActivity.adTarget == 1) {
            SelectLyricsActivity.currentActivity.startActivity(new Intent(SelectLyricsActivity.currentActivity, VideoEditActivity.class));
        } else {
            activity.finish();
        }
        SelectLyricsActivity.interstitialAd.loadAd();
    }
}
