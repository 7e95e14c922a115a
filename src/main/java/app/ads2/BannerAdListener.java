/*
 * Reveals one container in the view it was given, depending on how the AdMob banner ends: the
 * fallback layout if loading fails, the ad's own container once it loads.
 */
package app.ads2;

import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.R;
import com.google.android.gms.ads.AdListener;

/**
 * AdMob banner of the schedule: failure shows startappbannerlayout, success shows admobad.
 */
public class BannerAdListener extends AdListener {
    public final View view;

    /**
     * Only the view is kept. Both containers are looked up in it when a callback fires, so it must
     * be the layout that holds both ids.
     */
    public BannerAdListener(RecentMatchFragment fragment, View view) {
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        LinearLayout startApp = view.findViewById(R.id.startappbannerlayout);
        startApp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        LinearLayout adMob = view.findViewById(R.id.admobad);
        adMob.setVisibility(View.VISIBLE);
    }
}
