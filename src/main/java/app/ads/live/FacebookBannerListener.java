/*
 * Handles a Facebook banner load. On success it reveals banner_container in the held view. On
 * error it passes the same fragment and view to InfoFragment.initAdMobBannerFor, so the AdMob path
 * takes over.
 */
package app.ads.live;

import android.view.View;

import com.dalrania.ip9.Fragment.LiveFragment.InfoFragment;
import com.dalrania.ip9.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookBannerListener implements AdListener {


    /**
     * The fragment is held only to pass on to the AdMob fallback when an error arrives.
     */
    public final InfoFragment fragment;
    public final View adView;

    public FacebookBannerListener(InfoFragment fragment, View view) {
        this.fragment=fragment;
        this.adView=view;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // fall back to the AdMob banner
        InfoFragment.initAdMobBannerFor(fragment,adView);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only this container is shown, and hiding it is left to the layout's initial state.
        adView.findViewById(R.id.banner_container).setVisibility(View.VISIBLE);


    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
