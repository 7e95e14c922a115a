/*
 * Reveals one of two banner slots inside a root view, depending on how an AdMob banner load ends.
 * A failed load shows startappbannerlayout, and a successful load shows admobad.
 */
package app.ads.live;

import android.view.View;

import com.dalrania.ip9.Fragment.LiveFragment.InfoFragment;
import com.dalrania.ip9.R;
import com.google.android.gms.ads.AdListener;

public class AdMobBannerListener extends AdListener {

    /**
     * Each callback searches this view, so both IDs must exist under it, or findViewById returns
     * null and setVisibility throws.
     */
    public final View adContainer;


    public AdMobBannerListener(InfoFragment fragment, View rootView) {
        this.adContainer=rootView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adContainer.findViewById(R.id.startappbannerlayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
       adContainer.findViewById(R.id.admobad).setVisibility(View.VISIBLE);
    }

    @Override public void onAdClosed() {

    }
}
