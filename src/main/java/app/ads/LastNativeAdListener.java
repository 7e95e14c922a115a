package app.ads;

import android.util.Log;

import com.dalrania.ip9.LastActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Facebook native ad for LastActivity. A failure falls back to the Google native ad.
 */
public class LastNativeAdListener implements NativeAdListener {
  public final LastActivity activity;

  public LastNativeAdListener(LastActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Ad ad, AdError error) {
    // Native ad failed to load
    Log.e("TAG", "Native ad failed to load: " + error.getErrorMessage());
    // The Google native request is made only when Facebook fails.
    LastActivity.loadGoogleNative(activity);
  }

  @Override
  public void onAdLoaded(Ad ad) {
    // Native ad is loaded and ready to be displayed
    Log.d("TAG", "Native ad is loaded and ready to be displayed!");
    // Binds only the ad this activity still holds. A callback for an older or replaced ad is
    // ignored.
    if (activity.facebookNativeAd != null && activity.facebookNativeAd == ad) {
      LastActivity.populateFacebookAd(activity, activity.facebookNativeAd);
    }
  }

  @Override
  public void onAdClicked(Ad ad) {
    // Native ad clicked
    Log.d("TAG", "Native ad clicked!");
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    // Native ad impression
    Log.d("TAG", "Native ad impression logged!");
  }

  @Override
  public void onMediaDownloaded(Ad ad) {
    // Native ad finished downloading all assets
    Log.e("TAG", "Native ad finished downloading all assets.");
  }

}
