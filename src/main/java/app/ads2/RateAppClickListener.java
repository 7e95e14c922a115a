package app.ads2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's own page in the store app, to rate it.
 */
public class RateAppClickListener implements View.OnClickListener {
    public final NativeAdFragment fragment;

    public RateAppClickListener(NativeAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String packageName = fragment.getActivity().getPackageName();
        fragment.getActivity().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
