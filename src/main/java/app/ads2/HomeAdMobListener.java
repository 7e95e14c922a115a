/*
 * For the home fragment, an AdMob load failure reveals the fallback native container in the stored
 * view; closing an ad does nothing and a successful load keeps the base class behavior.
 */
package app.ads2;

import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.Fragment.HomeFragment;
import com.dalrania.ip9.R;

public class HomeAdMobListener extends com.google.android.gms.ads.AdListener {
    public final View view;

    public HomeAdMobListener(HomeFragment fragment, View view) {
        super();
        this.view = view;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int error) {
        LinearLayout adContainer = view.findViewById(R.id.startappnative);
        adContainer.setVisibility(View.VISIBLE);
    }
}
