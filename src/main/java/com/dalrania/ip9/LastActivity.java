/*
 * Shows a closing screen carrying a native ad and a banner, and picks the ad source from the
 * shared AdConfig flags. onCreate checks AdConfig.liveEnabled: "1" loads a Facebook native ad and
 * a Facebook banner, while any other value, or null, reveals the StartApp native and banner
 * layouts. The static helpers take the activity as an argument and reach its fields and fill
 * methods, so listener classes in app.ads that hold the activity can load Google ads or fill views
 * through them. The ad objects sit in public fields, so they stay referenced as long as the
 * activity does.
 */
package com.dalrania.ip9;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.LastAdListener;
import app.ads.LastBannerAdListener;
import app.ads.LastNativeAdListener;
import app.ads.LastStartAppListener;
import app.ads.LastUnifiedAdListener;
import app.ads.LastVideoListener;

import shared.config.AdConfig;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import util.DisplayMetricsUtil;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class LastActivity extends AppCompatActivity {

    /**
     * Google unified native ad; it stays null until setGoogleNativeAd stores one.
     */
    public UnifiedNativeAd googleNativeAd;
    public NativeAd facebookNativeAd;
    /**
     * Inflated nativead layout; populateFacebookNativeView sets it and adds it to nativeAdLayout.
     */
    public LinearLayout nativeAdView;
    public NativeAdLayout nativeAdLayout;

    /**
     * Set only by loadGoogleBanner; null on the Facebook and StartApp paths.
     */
    public FrameLayout adContainer;
    public AdView adView;
    public com.facebook.ads.AdView facebookBannerAd;

    /**
     * Static bridge for a listener that holds the activity; it forwards to
     * populateFacebookNativeView.
     */
    public static void populateFacebookAd(LastActivity lastActivity, NativeAd nativeAd) {
        lastActivity.populateFacebookNativeView(nativeAd);
    }

    /**
     * Static accessor; returns null until setGoogleNativeAd has run.
     */
    public static UnifiedNativeAd getGoogleNativeAd(LastActivity lastActivity) {
        return lastActivity.googleNativeAd;
    }

    /**
     * Creates a Google banner, adds it to ad_view_container and sizes it as an anchored adaptive
     * banner that matches the screen width in the current orientation.
     */
    public static void loadGoogleBanner(LastActivity lastActivity) {
        lastActivity.adContainer = lastActivity.findViewById(R.id.ad_view_container);
        lastActivity.adView = new AdView(lastActivity);
        lastActivity.adView.setAdUnitId(AdConfig.bannerAdUnitId);
        lastActivity.adContainer.addView(lastActivity.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Marks one hashed device ID as a test device, so that device gets test ads from this
        // request.
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest build = adRequestBuilder.build();
        // The adaptive size takes a width in dp, which is pixels divided by density: 1080 px at
        // density 2.75 gives 392.7, cast down to 392 dp.
        DisplayMetrics displayMetrics = DisplayMetricsUtil.getMetrics(lastActivity.getWindowManager().getDefaultDisplay());
        // banner width in dp
        lastActivity.adView.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(lastActivity.getApplicationContext(), (int) (displayMetrics.widthPixels / displayMetrics.density)));
        lastActivity.adView.loadAd(build);
        // LastBannerAdListener gets the activity, so its callbacks can act on this screen's views.
        lastActivity.adView.setAdListener(new LastBannerAdListener(lastActivity));
    }

    /**
     * Takes a View, the signature of a layout onClick handler; it starts MainActivity without
     * finishing this activity.
     */
    public void no(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);
        // Any Throwable from ad setup or view lookup is dropped, so the screen still shows, just
        // without ads.
        try {
            // A null flag means no config was parsed; it takes the same StartApp path as any value
            // other than "1".
            if (AdConfig.liveEnabled != null) {
                if (AdConfig.liveEnabled.equals("1")) {
                    loadFacebookNative();
                    loadFacebookBanner();
                } else {
                    findViewById(R.id.startappnative).setVisibility(View.VISIBLE);
                    findViewById(R.id.startappbannerlayout).setVisibility(View.VISIBLE);
                }
            } else {
                findViewById(R.id.startappnative).setVisibility(View.VISIBLE);
                findViewById(R.id.startappbannerlayout).setVisibility(View.VISIBLE);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * finishAffinity closes this activity and every activity below it in the same task; below API
     * 16 the tap does nothing.
     */
    public void yes(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        }
    }

    /**
     * Returns the ad it stores, so a caller can store and use it in one expression.
     */
    public static UnifiedNativeAd setGoogleNativeAd(LastActivity lastActivity, UnifiedNativeAd unifiedNativeAd) {
        lastActivity.googleNativeAd = unifiedNativeAd;
        return unifiedNativeAd;
    }

    /**
     * Loads a Facebook native ad with AdConfig.fbNativeId; LastNativeAdListener gets this
     * activity, which offers populateFacebookAd for filling the views.
     */
    public final void loadFacebookNative() {
        Log.e("MainActivity", "facebookNative:");
        this.facebookNativeAd = new NativeAd(this, AdConfig.fbNativeId);
        LastNativeAdListener nativeAdListener = new LastNativeAdListener(this);
        this.facebookNativeAd.loadAd(this.facebookNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    public static void populateGoogleNative(LastActivity lastActivity, UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adview) {
        lastActivity.populateUnifiedAdView(unifiedNativeAd, adview);
    }

    /**
     * Unregisters the ad first so it isn't still tied to views from an earlier registration, then
     * inflates a fresh nativead layout, fills its text fields and registers it for clicks and
     * impressions.
     */
    public final void populateFacebookNativeView(NativeAd ad) {
        ad.unregisterView();
        this.nativeAdLayout = findViewById(R.id.native_ad_container);
        // attachToRoot is false so layout params come from the container, and the view is added
        // explicitly on the next line.
        this.nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativead, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(this.nativeAdView);
        // The AdChoices container is looked up on the activity, not inside the inflated layout; it
        // is cleared so only one AdOptionsView is ever present.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, this.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        Button nativeAdCallToAction = this.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        TextView nativeAdTitle = this.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = this.nativeAdView.findViewById(R.id.native_ad_media);
        MediaView nativeAdIcon = this.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdSocialContext = this.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = this.nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = this.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and the call-to-action button take clicks; media and icon go to
        // registerViewForInteraction as their own arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(this.nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Binds each asset view by ID first, since the getters used below return exactly these views.
     * For optional assets a null value hides the view: body, call to action and advertiser become
     * INVISIBLE and keep their space, while a missing icon is GONE and gives its space up.
     */
    public final void populateUnifiedAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes after all asset views are bound and filled, so the ad is registered
        // against finished views.
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        // Video lifecycle callbacks are only attached when the ad carries video content.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new LastVideoListener(this));
        }
    }

    /**
     * Builds a native ad loader with the unified-ad listener, the video options and a general ad
     * listener, then sends one request.
     */
    public static void loadGoogleNative(LastActivity lastActivity) {
        Context applicationContext = lastActivity.getApplicationContext();
        String nativeAdUnitId = AdConfig.nativeAdUnitId;
        AdConfig.checkNotNull(applicationContext, "context cannot be null");
        // The loader uses the application context, so it holds no reference to the activity's
        // context.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(applicationContext, nativeAdUnitId);
        LastUnifiedAdListener unifiedAdListener = new LastUnifiedAdListener(lastActivity);
        adLoaderBuilder.forUnifiedNativeAd(unifiedAdListener);
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        builder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = builder.build();
        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        // Set as the loader's general AdListener, which gets load events for this request.
        LastStartAppListener startAppListener = new LastStartAppListener(lastActivity);
        adLoaderBuilder.withAdListener(startAppListener);
        AdLoader adLoader = adLoaderBuilder.build();
        // Unlike the banner request, this request names no test device.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Adds a 50 dp high Facebook banner to banner_container and loads it with LastAdListener
     * attached through the load config.
     */
    public final void loadFacebookBanner() {
        this.facebookBannerAd = new com.facebook.ads.AdView(this, AdConfig.fbBannerId, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.facebookBannerAd);
        this.facebookBannerAd.loadAd();
        LastAdListener lastAdListener = new LastAdListener(this);
        this.facebookBannerAd.loadAd(this.facebookBannerAd.buildLoadAdConfig().withAdListener(lastAdListener).build());
    }
}
