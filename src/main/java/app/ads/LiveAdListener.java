/*
 * AdMob ad callbacks for LiveActivity. Both closing and failing to load schedule the next Facebook
 * load through LiveActivity.scheduleFacebookReload. A failure also shows a StartApp ad straight
 * away, so the user still sees an ad.
 */
package app.ads;

import com.dalrania.ip9.LiveActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class LiveAdListener extends com.google.android.gms.ads.AdListener {
  public final LiveActivity activity;

  public LiveAdListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    LiveActivity.scheduleFacebookReload(activity);
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    LiveActivity.scheduleFacebookReload(activity);
    StartAppAd.showAd(activity);
  }

  @Override
  public void onAdClicked() {
  }

  @Override
  public void onAdLeftApplication() {
  }

  @Override
  public void onAdLoaded() {
  }

  @Override
  public void onAdOpened() {
  }
}
