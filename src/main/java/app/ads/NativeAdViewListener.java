package app.ads;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Facebook native ad for a fragment view. A failure falls back to the AdMob native ad in the same
 * view.
 */
public class NativeAdViewListener implements NativeAdListener {
  public final NativeAdFragment owner;
  public final View view;

  public NativeAdViewListener(NativeAdFragment owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public void onError(Ad ad, AdError error) {
    // Native ad failed to load
    Log.e("TAG", "Native ad failed to load: " + error.getErrorMessage());
    // The AdMob native request is made only after Facebook fails.
    NativeAdFragment.loadAdMobNative(owner, view);
  }

  @Override
  public void onAdLoaded(Ad ad) {
    // Native ad is loaded and ready to be displayed
    Log.d("TAG", "Native ad is loaded and ready to be displayed!");
    // Binds only the ad the fragment still holds, so a callback for a replaced ad is ignored.
    if (owner.facebookNativeAd != null && owner.facebookNativeAd == ad) {
      NativeAdFragment.bindFacebookAd(owner, view, owner.facebookNativeAd);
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
