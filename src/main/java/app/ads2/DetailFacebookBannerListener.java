/*
 * Watches a Facebook banner for the detail fragment. A successful load reveals the banner
 * container. Any error hands the same fragment and view to the fragment's static Google banner
 * loader as a fallback.
 */
package app.ads2;

import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class DetailFacebookBannerListener implements AdListener {
    public final View view;
    public final LiveMatchFragment fragment;

    public DetailFacebookBannerListener(LiveMatchFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LinearLayout adContainer = view.findViewById(R.id.banner_container);
        adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The error details are not examined; every error takes this same fallback.
        LiveMatchFragment.loadGoogleBannerFor(this.fragment, this.view);
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
