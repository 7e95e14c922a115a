package app.ads.live;

import android.view.View;

import com.dalrania.ip9.R;
import com.google.android.gms.ads.AdListener;

/**
 * The scorecard's AdMob banner: failure shows startappbannerlayout and success shows admobad,
 * both looked up in rootView at callback time. Closing does nothing.
 */
public class ScorecardAdMobBannerListener extends AdListener {

    public final View adContainer;

    public ScorecardAdMobBannerListener(LiveScorecardFragment fragment, View rootView) {
        this.adContainer = rootView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adContainer.findViewById(R.id.startappbannerlayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        adContainer.findViewById(R.id.admobad).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClosed() {
    }
}
