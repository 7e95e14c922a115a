package app.ads2;

import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.R;
import com.google.android.gms.ads.AdListener;

/**
 * AdListener of the More screen's native ad loader: a failure shows the StartApp native container.
 */
public class MoreAdMobListener extends AdListener {
    public final View view;

    public MoreAdMobListener(NativeAdFragment fragment, View view) {
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        LinearLayout startAppNative = view.findViewById(R.id.startappnative);
        startAppNative.setVisibility(View.VISIBLE);
    }
}
