package app.ads.live;

import android.view.View;

import com.dalrania.ip9.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * The scorecard's Audience Network banner: success reveals banner_container, an error falls back
 * to the AdMob banner in the same view. Clicks and impressions are ignored.
 */
public class ReloadingBannerAdListener implements AdListener {

    public final LiveScorecardFragment fragment;
    public final View adView;

    public ReloadingBannerAdListener(LiveScorecardFragment fragment, View view) {
        this.fragment = fragment;
        this.adView = view;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        fragment.setupGoogleAd(adView);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adView.findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
