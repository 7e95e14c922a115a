/*
 * AdMob banner callbacks for LastActivity that reveal one of two layouts depending on the result:
 * the admobad container on a successful load, the startappbannerlayout layout on failure.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.LastActivity;
import com.dalrania.ip9.R;

public class LastBannerAdListener extends com.google.android.gms.ads.AdListener {
  public final LastActivity activity;

  public LastBannerAdListener(LastActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdLoaded() {
    // The view is looked up on each callback, so the id must exist in the activity's current
    // content view, or setVisibility fails on null.
    LinearLayout linearLayout_ad = activity.findViewById(R.id.admobad);
    linearLayout_ad.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    LinearLayout linearLayout_s = activity.findViewById(R.id.startappbannerlayout);
    linearLayout_s.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdClosed() {

  }
}
