package app.ads;

import com.dalrania.ip9.LastActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Facebook banner for LastActivity. Only an error is acted on, by falling back to the Google
 * banner.
 */
public class LastAdListener implements AdListener {
  public final LastActivity activity;

  public LastAdListener(LastActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Ad ad, AdError error) {
    // Ad error callback
    LastActivity.loadGoogleBanner(activity);
  }

  @Override
  public void onAdLoaded(Ad ad) {
    // Ad loaded callback
  }

  @Override
  public void onAdClicked(Ad ad) {
    // Ad clicked callback
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    // Ad impression logged callback
  }
}
