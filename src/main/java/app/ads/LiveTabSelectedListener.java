/*
 * Tab selection handler for LiveActivity that moves the view pager to the chosen tab and, while
 * adLoadPending is set, shows an interstitial. It prefers a loaded Facebook interstitial, then a
 * loaded AdMob one, and otherwise shows a StartApp ad.
 */
package app.ads;

import com.dalrania.ip9.LiveActivity;
import com.google.android.material.tabs.TabLayout;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class LiveTabSelectedListener implements TabLayout.OnTabSelectedListener {
  public final LiveActivity activity;

  public LiveTabSelectedListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // The page switches before any ad is shown, so the tab changes even when no ad is available.
    activity.viewPager.setCurrentItem(tab.getPosition());
    // Nothing here resets adLoadPending, so while it stays true every tab selection tries to show
    // an ad.
    if (activity.adLoadPending) {
      if (activity.facebookInterstitialAd != null && activity.facebookInterstitialAd.isAdLoaded()) {
        activity.facebookInterstitialAd.show();
      } else if (LiveActivity.getAdMobInterstitial(activity) != null && LiveActivity.getAdMobInterstitial(activity).isLoaded()) {
        LiveActivity.getAdMobInterstitial(activity).show();
      } else {
        StartAppAd.showAd(activity);
      }
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }
}
