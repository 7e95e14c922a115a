package app.ads2;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Audience Network native ad of the More screen. A failure falls back to the AdMob native ad in
 * the same view.
 */
public class FacebookNativeAdListener implements NativeAdListener {
    public final NativeAdFragment fragment;
    public final View view;

    public FacebookNativeAdListener(NativeAdFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("TAG", "Native ad failed to load: " + error.getErrorMessage());
        NativeAdFragment.loadGoogleNativeAd(fragment, view);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders only the ad the fragment still holds, so a callback for a replaced ad is ignored.
        if (fragment.facebookNativeAd != null && fragment.facebookNativeAd == ad) {
            NativeAdFragment.populateFacebookAd(fragment, fragment.facebookNativeAd, view);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
