/*
 * AdMob interstitial callbacks for WelcomeActivity that move on to activity.intent once the ad is
 * done. A successful load dismisses the progress dialog and shows the ad at once. Closing the ad,
 * or a load failure after a StartApp fallback, starts the stored intent and finishes
 * WelcomeActivity.
 */
package app.ads;

import com.dalrania.ip9.WelcomeActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class WelcomeAdListener extends com.google.android.gms.ads.AdListener {
    public final WelcomeActivity activity;

    public WelcomeAdListener(WelcomeActivity activity) {
        this.activity = activity;
    }   @Override
    public void onAdLoaded() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        WelcomeActivity.getAdMobInterstitial(activity).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        StartAppAd.showAd(activity);
        // activity.intent must already be set when a failure or close arrives; finish then removes
        // WelcomeActivity from the back stack.
        activity.startActivity(activity.intent);
        activity.finish();
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(activity.intent);
        activity.finish();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

}
