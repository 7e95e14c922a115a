package app.ads2;

import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Audience Network banner of the schedule: success shows banner_container, an error falls back to
 * the AdMob banner in the same view.
 */
public class FacebookAdListener implements AdListener {
    public final RecentMatchFragment fragment;
    public final View view;

    public FacebookAdListener(RecentMatchFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        RecentMatchFragment.initBannerAd(fragment, view);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LinearLayout bannerContainer = view.findViewById(R.id.banner_container);
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
