/*
 * Handles the home screen's interstitial once it is dismissed. StartActivity.adTarget picks the
 * next screen: 0 opens the gallery and any other value opens My Creations. The next interstitial
 * is then requested. Every other ad callback is a no-op inherited from
 * InterstitialDismissListener.
 */
package com;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.MyCreation.MyCreationActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.StartActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.ImageSelectActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.MyApplication;

/**
 * Home-screen interstitial: when it is dismissed, goes on to the card's target (adTarget 0 the
 * gallery, 1 My Creations) and loads the next one.
 */
public class InterstitialAdLoadListener extends InterstitialDismissListener {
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
        // A new ad is requested after every dismissal, so one can be ready for the next time it is
        // shown.
        activity.interstitialAd.loadAd();
    }
}
