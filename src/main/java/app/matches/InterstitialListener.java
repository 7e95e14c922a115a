/*
 * Listens to the Facebook interstitial that MatchClickListener loads. A loaded ad is shown at
 * once, and dismissing it opens adapter.liveIntent. On error the flow falls back to an AdMob
 * interstitial when AdConfig.bannerAdUnitId is set, and otherwise shows a StartApp ad and opens
 * the live screen directly.
 */
package app.matches;

import android.util.Log;

import shared.config.AdConfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class InterstitialListener implements InterstitialAdListener {
    public final MatchAdapter adapter;

    public InterstitialListener(MatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e("FacebookMyAds", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        if (adapter.progressDialog != null) {
            adapter.progressDialog.dismiss();
        }

        Log.e("FacebookMyAds", "Interstitial ad dismissed.");
        // The live screen opens only here, after the user closes the ad, not when the ad is
        // displayed.
        adapter.activity.startActivity(adapter.liveIntent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The progress dialog stays up on this path; AdMobListener dismisses it once the AdMob ad
        // loads or fails.
        if (AdConfig.bannerAdUnitId != null) {
            adapter.loadAdMobInterstitial();
        } else {
            if(adapter.progressDialog != null){
                adapter.progressDialog.dismiss();
            }
            StartAppAd.showAd(adapter.activity);
            adapter.activity.startActivity(adapter.liveIntent);
        }
        Log.e("FacebookMyAds", "Interstitial ad failed to load: " + adError.getErrorMessage());

    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (adapter.progressDialog != null) {
            adapter.progressDialog.dismiss();
        }
        // adapter.interstitialAd is the field MatchClickListener set before loading, so show acts
        // on the most recently created ad.
        adapter.interstitialAd.show();
        // Interstitial ad is loaded and ready to be displayed
        Log.d("FacebookMyAds", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("FacebookMyAds", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("FacebookMyAds", "Interstitial ad impression logged!");
    }
}
