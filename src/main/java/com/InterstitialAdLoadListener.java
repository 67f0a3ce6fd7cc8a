package com;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.MyCreation.MyCreationActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.StartActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.ImageSelectActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.MyApplication;

/**
 * Home-screen interstitial: when it is dismissed, goes on to the card's target (adTarget 0 the
 * gallery, 1 My Creations) and loads the next one.
 */
public class InterstitialAdLoadListener implements InterstitialAdListener {
    public final StartActivity activity;

    public InterstitialAdLoadListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (activity.adTarget == 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), ImageSelectActivity.class));
            MyApplication.instance.loadImages();
        } else {
            activity.startActivity(new Intent(activity, MyCreationActivity.class));
        }
        activity.interstitialAd.loadAd();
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
