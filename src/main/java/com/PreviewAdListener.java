/*
 * Native ad callbacks for the image preview screen. On failure it hides both the loading text and
 * the banner area; on success it hides only the loading text, renders the activity's native banner
 * ad with the HEIGHT_100 template and adds it to the ad container. Clicks, impressions and media
 * downloads do nothing.
 */
package com;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.PreViewImageActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

public class PreviewAdListener implements NativeAdListener {
        public final PreViewImageActivity activity;

        public PreviewAdListener(PreViewImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // If a view is missing, findViewById returns null and setVisibility throws; the catch
            // only prints the trace.
            try {
                activity.findViewById(R.id.textLoad).setVisibility(View.GONE);
                activity.findViewById(R.id.dBanner).setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            try {
                activity.findViewById(R.id.textLoad).setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rendering and adding sit outside any try, so a missing container throws out of this
            // callback.
            View view = NativeBannerAdView.render(activity, activity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
            LinearLayout adContainer = activity.findViewById(R.id.native_banner_ad_container);
            adContainer.addView(view);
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
