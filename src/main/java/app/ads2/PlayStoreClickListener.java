/*
 * On each click, opens the web store page of the installed app through an ACTION_VIEW intent.
 */
package app.ads2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page on the web.
 */
public class PlayStoreClickListener implements View.OnClickListener {
    public final NativeAdFragment fragment;

    public PlayStoreClickListener(NativeAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The package name comes from the running activity, so the page matches the installed app;
        // getActivity must not be null when the click arrives.
        String packageName = fragment.getActivity().getPackageName();
        fragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}
