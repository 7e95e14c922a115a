/*
 * AdMob ad callbacks for a fragment view. A load failure reveals the startappnative layout inside
 * the given view; closing the ad does nothing.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.R;

public class NativeAdFailListener extends com.google.android.gms.ads.AdListener {
    public final View view;

    public NativeAdFailListener(NativeAdFragment owner, View view) {
        this.view = view;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The lookup is scoped to the fragment's view, not to an activity.
        LinearLayout linearLayout_s = view.findViewById(R.id.startappnative);
        linearLayout_s.setVisibility(View.VISIBLE);
    }
}
