/*
 * Facebook interstitial callbacks for MainActivity. A load error hands off to AdMob through
 * loadAdMobInterstitial when an AdMob unit id is configured; otherwise nothing further happens.
 * Dismissal closes the progress dialog and starts LastActivity. The remaining callbacks only log
 * under the FacebookMYAds tag.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import shared.config.AdConfig;

import com.dalrania.ip9.LastActivity;
import com.dalrania.ip9.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class MainInterstitialListener implements InterstitialAdListener {

  public final MainActivity activity;

  public MainInterstitialListener(MainActivity activity) {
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
    // AdMob is tried only when AdConfig.interstitialAdUnitId is set.
    if (AdConfig.interstitialAdUnitId != null) {
      activity.loadAdMobInterstitial();
    }
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    Log.e("FacebookMYAds", "Interstitial ad dismissed.");
    // The dialog is closed before navigating so it does not stay over MainActivity, which is not
    // finished and remains on the back stack.
    if (activity.progressDialog != null) {
      activity.progressDialog.dismiss();
    }
    activity.startActivity(new Intent(activity, LastActivity.class));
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
