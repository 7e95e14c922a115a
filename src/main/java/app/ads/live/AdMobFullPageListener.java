/*
 * Uses the outcome of an AdMob load to pick which slot in a root view becomes visible. An error
 * reveals startappbannerlayout and a loaded ad reveals admobad.
 */
package app.ads.live;

import app.ads2.LiveMatchFragment;

import android.view.View;

import com.dalrania.ip9.R;
import com.google.android.gms.ads.AdListener;

public class AdMobFullPageListener extends AdListener {
    /**
     * Each callback looks up its child view here again, so the listener holds no views of its own.
     */
    public final View adView;

    public AdMobFullPageListener(LiveMatchFragment liveMatchFragment, View rootView) {
        adView=rootView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adView.findViewById(R.id.startappbannerlayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        adView.findViewById(R.id.admobad).setVisibility(View.VISIBLE);
    }

    @Override public void onAdClosed() {

    }
}
