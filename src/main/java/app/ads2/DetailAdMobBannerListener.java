/*
 * Reacts to an AdMob banner's load outcome by revealing one of two containers in the stored view:
 * a fallback banner layout when loading fails, or the AdMob container once an ad arrives.
 */
package app.ads2;

import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.R;

public class DetailAdMobBannerListener extends com.google.android.gms.ads.AdListener {
    public final View view;

    public DetailAdMobBannerListener(LiveMatchFragment fragment, View view) {
        super();
        this.view = view;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // The view must still hold this id when the callback runs, since the lookup happens at
        // failure time.
        LinearLayout adLayout = view.findViewById(R.id.startappbannerlayout);
        adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        LinearLayout adContainer = view.findViewById(R.id.admobad);
        adContainer.setVisibility(View.VISIBLE);
    }
}
