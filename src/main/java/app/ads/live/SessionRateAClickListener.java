/*
 * Flips the innings 1 list of LiveScorecardFragment between VISIBLE and GONE on each header click;
 * a list that is INVISIBLE counts as not visible and becomes VISIBLE.
 */
package app.ads.live;

import android.view.View;

/**
 * The innings 1 header shows or hides the innings 1 list.
 */
public class SessionRateAClickListener implements View.OnClickListener {

    public final LiveScorecardFragment fragment;

    public SessionRateAClickListener(LiveScorecardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        View layout = fragment.inning1ViewLayout;
        layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
