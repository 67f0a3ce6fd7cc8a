package com;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.SelectLyricsActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Song-screen interstitial: when it is dismissed, goes on as adTarget says (1 the video editor, 0
 * back) and loads the next one.
 */
public class InterstitialLoadListener implements InterstitialAdListener {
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

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
