/*
 * Native banner ad callback for a screen. When the ad loads, it is rendered with the HEIGHT_100
 * template and added to native_banner_ad_container. When loading fails, that container is hidden.
 * The click, impression and media callbacks do nothing.
 */
package com;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

/**
 * Shows a loaded native banner ad in the screen's native_banner_ad_container and hides the
 * container when the ad fails.
 */
public class BannerAdRenderer implements NativeAdListener {
    public final Activity activity;

    public BannerAdRenderer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        View container = activity.findViewById(R.id.native_banner_ad_container);
        // The null check lets a screen without the container ignore the failure.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        View view = NativeBannerAdView.render(activity, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100);
        ((LinearLayout) activity.findViewById(R.id.native_banner_ad_container)).addView(view);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
