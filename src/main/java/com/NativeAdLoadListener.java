/*
 * Handles callbacks from the Facebook native ads SDK for StartActivity, and only onAdLoaded does
 * any work. It hides the activity's banner container, then checks that the loaded ad is the
 * activity's current nativeAd. If it is, it inflates native_ad_layout into the native ad
 * container, fills in the ad's text and AdChoices view, and registers the title and call-to-action
 * button for clicks. onError, onMediaDownloaded, onAdClicked and onLoggingImpression all have
 * empty bodies.
 */
package com;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.StartActivity;

import java.util.ArrayList;

public class NativeAdLoadListener implements NativeAdListener {
    public final StartActivity activity;

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    public NativeAdLoadListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The banner is hidden before the ad check, so it is hidden even when nativeAd is null or
        // the callback belongs to another ad.
        this.activity.bannerContainer.setVisibility(View.GONE);

        // Ignores loads of any ad other than the one the activity currently holds.
        if (this.activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        // Detaches any views previously registered to this ad before new views are registered at
        // the end of this method.
        this.activity.nativeAd.unregisterView();

        LinearLayout adView;

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = this.activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        // With attachToRoot false, inflate returns the LinearLayout itself without attaching it,
        // so it is added to the container here by hand.
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.activity, this.activity.nativeAd, nativeAdLayout);
        // Empties the AdChoices container so it holds only the new options view, which goes in at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(this.activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(this.activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(this.activity.nativeAd.getAdSocialContext());
        // With no call to action the button keeps its layout space but is invisible, and its text
        // is still set.
        nativeAdCallToAction.setVisibility(this.activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(this.activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(this.activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable. The body,
        // social context and sponsored label are not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the ad view and its clickable views for interaction
        this.activity.nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
