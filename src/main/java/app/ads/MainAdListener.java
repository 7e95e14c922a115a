/*
 * AdMob interstitial callbacks for MainActivity that lead the user on to LastActivity. A
 * successful load dismisses the progress dialog and shows the ad at once. LastActivity starts when
 * the ad is closed, or straight after a StartApp fallback when loading fails.
 */
package app.ads;

import android.content.Intent;

import com.dalrania.ip9.LastActivity;
import com.dalrania.ip9.MainActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class MainAdListener extends com.google.android.gms.ads.AdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // progressDialog may be null here, hence the check before dismissing; the same guard
        // protects the failure path.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        MainActivity.getAdMobInterstitial(activity).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        StartAppAd.showAd(activity);
        // MainActivity is not finished, so it stays below LastActivity on the back stack.
        activity.startActivity(new Intent(activity, LastActivity.class));
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, LastActivity.class));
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
