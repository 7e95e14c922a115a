/*
 * Facebook interstitial callbacks for WelcomeActivity. A load error can fall back to AdMob through
 * loadAdMobInterstitial. Dismissal closes the progress dialog, starts the stored activity.intent
 * and finishes WelcomeActivity. The remaining callbacks only log under the FacebookMYAds tag.
 */
package app.ads;

import android.util.Log;

import shared.config.AdConfig;

import com.dalrania.ip9.WelcomeActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class WelcomeInterstitialListener implements InterstitialAdListener {

  public final WelcomeActivity activity;

  public WelcomeInterstitialListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClicked(Ad ad) {
    Log.d("FacebookMYAds", "Interstitial ad clicked!");
  }

  @Override
  public void onAdLoaded(Ad ad) {
    Log.d("FacebookMYAds", "Interstitial ad is loaded and ready to be displayed!");
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    Log.e("FacebookMYAds", "Interstitial ad failed to load: " + adError.getErrorMessage());
    // AdMob is tried only when AdConfig.interstitialAdUnitId is set. Otherwise this listener takes no further step after
    // the failure.
    if (AdConfig.interstitialAdUnitId != null) {
      activity.loadAdMobInterstitial();
    }
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    Log.e("FacebookMYAds", "Interstitial ad dismissed.");
    // The dialog is closed before leaving, so it is not left attached to an activity that is about
    // to finish.
    if (activity.progressDialog != null) {
      activity.progressDialog.dismiss();
    }
    activity.startActivity(activity.intent);
    // Finishing after startActivity means Back from the next screen does not return to the welcome
    // screen.
    activity.finish();
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
    Log.e("FacebookMYAds", "Interstitial ad displayed.");
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    Log.d("FacebookMYAds", "Interstitial ad impression logged!");
  }
}
