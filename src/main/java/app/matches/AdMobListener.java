/*
 * Listens to the AdMob interstitial that MatchAdapter.loadAdMobInterstitial creates. Whether the
 * ad is closed after showing or fails to load, it dismisses the adapter's progress dialog if one
 * exists and then starts adapter.liveIntent.
 */
package app.matches;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdMobListener extends com.google.android.gms.ads.AdListener {
    public final MatchAdapter adapter;

    public AdMobListener(MatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        if(adapter.progressDialog != null){
            adapter.progressDialog.dismiss();
        }
        // The ad is shown as soon as it arrives; the live screen opens later, from onAdClosed.
        adapter.adMobInterstitial.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (adapter.progressDialog != null) {
            adapter.progressDialog.dismiss();
        }
        // On failure a StartApp ad is shown first, and the live screen opens right after.
        StartAppAd.showAd(adapter.activity);
        adapter.activity.startActivity(adapter.liveIntent);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
        if(adapter.progressDialog != null){
            adapter.progressDialog.dismiss();
        }
        adapter.activity.startActivity(adapter.liveIntent);
    }
}
