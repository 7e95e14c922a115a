/*
 * Sends the app's store address, made from the running package name, as plain text to whichever
 * app the user picks.
 */
package app.ads2;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app's store address through a chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final NativeAdFragment fragment;

    public ShareClickListener(NativeAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String packageName = fragment.getActivity().getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
        // The chooser is shown every time, even when a default share target is set.
        fragment.getActivity().startActivity(Intent.createChooser(share, "Share via"));
    }
}
