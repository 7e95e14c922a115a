/*
 * Receives a loaded AdMob unified native ad for LastActivity and makes it the activity's current
 * native ad. It then renders the ad into the native_main_container_setc layout. The previous ad is
 * destroyed first. A fresh googleads view is then inflated, filled through
 * LastActivity.populateGoogleNative, and made the container's only child.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.LastActivity;
import com.dalrania.ip9.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class LastUnifiedAdListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
  public final LastActivity activity;

  public LastUnifiedAdListener(LastActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
    Log.d("adss", "--------------------------------------------------google-clicked-------------------------------------");
    // The old ad is destroyed while it is still reachable, since setGoogleNativeAd below
    // overwrites the only reference held here.
    if (LastActivity.getGoogleNativeAd(activity) != null) {
      LastActivity.getGoogleNativeAd(activity).destroy();
    }
    LastActivity.setGoogleNativeAd(activity, unifiedNativeAd);
    LinearLayout linearLayout = activity.findViewById(R.id.native_main_container_setc);
    linearLayout.setVisibility(View.VISIBLE);
    // Inflate a layout and add it to the parent ViewGroup.
    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity.getApplicationContext())
            .inflate(R.layout.googleads, null);
    // Populate the Native Ad view with the native ad assets.
    LastActivity.populateGoogleNative(activity, unifiedNativeAd, adView);
    // Clearing first leaves exactly one ad view in the container, even when several loads arrive
    // in turn.
    linearLayout.removeAllViews();
    linearLayout.addView(adView);

  }
}
