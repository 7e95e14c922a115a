/*
 * Facebook interstitial callbacks for LiveActivity. A load error falls back to
 * LiveActivity.loadAdMobInterstitial when an AdMob unit id is configured. Dismissing the ad
 * schedules another Facebook load via scheduleFacebookReload. The other callbacks only log under
 * the FacebookMyAds tag.
 */
package app.ads;

import android.util.Log;

import shared.config.AdConfig;

import com.dalrania.ip9.LiveActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class LiveInterstitialListener implements InterstitialAdListener {
  public final LiveActivity activity;

  public LiveInterstitialListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClicked(Ad ad) {
    Log.d("FacebookMyAds", "Interstitial ad clicked!");
  }

  @Override
  public void onAdLoaded(Ad ad) {
    Log.d("FacebookMyAds", "Interstitial ad is loaded and ready to be displayed!");
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    // The AdMob fallback runs before logging, and only when AdConfig.interstitialAdUnitId is set.
    if (AdConfig.interstitialAdUnitId != null) {
      activity.loadAdMobInterstitial();
    }
    Log.e("FacebookMyAds", "Interstitial ad failed to load: " + adError.getErrorMessage());
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    // The reload is queued on dismissal, so a fresh ad can be requested once this one has been
    // used.
    LiveActivity.scheduleFacebookReload(activity);
    Log.e("FacebookMyAds", "Interstitial ad dismissed.");
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
    Log.e("FacebookMyAds", "Interstitial ad displayed.");
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    Log.d("FacebookMyAds", "Interstitial ad impression logged!");
  }
}
