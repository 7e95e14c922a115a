/*
 * Follows a Facebook native ad on the detail screen. Each callback is logged. A loaded ad is bound
 * into the view through the fragment's static binder. A load error switches to a Google native ad
 * request for the same fragment and view.
 */
package app.ads2;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class DetailNativeAdListener implements NativeAdListener {
    public final View view;
    public final LiveMatchFragment fragment;

    public DetailNativeAdListener(LiveMatchFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");
        // Binding happens only when the loaded ad is the same instance held in facebookNativeAd,
        // compared by reference, so a callback for an ad the fragment no longer holds is ignored.
        if (this.fragment.facebookNativeAd != null && this.fragment.facebookNativeAd == ad) {
            LiveMatchFragment.bindFacebookNativeFor(this.fragment, this.fragment.facebookNativeAd, this.view);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("TAG", "Native ad failed to load: " + error.getErrorMessage());
        LiveMatchFragment.loadGoogleNativeAd(this.fragment, this.view);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("TAG", "Native ad finished downloading all assets.");
    }
}
