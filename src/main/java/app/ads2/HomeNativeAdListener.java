/*
 * Follows a Facebook native ad on the home screen. Each callback is logged. A loaded ad is filled
 * into the view through the fragment's static populate method. A load error falls back to an AdMob
 * native request for the same fragment and view.
 */
package app.ads2;

import android.util.Log;
import android.view.View;

import com.dalrania.ip9.Fragment.HomeFragment;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class HomeNativeAdListener implements NativeAdListener {
    public final View view;
    public final HomeFragment fragment;

    public HomeNativeAdListener(HomeFragment fragment, View view) {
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
        // Only the instance currently held in fbNativeAd, compared by reference, is populated; a
        // callback for any other ad object is ignored.
        if(this.fragment.fbNativeAd != null && this.fragment.fbNativeAd == ad) {
            HomeFragment.populateFbNative(this.fragment, this.fragment.fbNativeAd, this.view);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("TAG", "Native ad failed to load: " + error.getErrorMessage());
        HomeFragment.loadAdmobNative(this.fragment, this.view);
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
