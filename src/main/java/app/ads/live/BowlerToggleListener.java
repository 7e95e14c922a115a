/*
 * Flips the innings 4 list of LiveScorecardFragment between VISIBLE and GONE on each header click;
 * a list that is INVISIBLE counts as not visible and becomes VISIBLE.
 */
package app.ads.live;

import android.view.View;

/**
 * The innings 4 header shows or hides the innings 4 list.
 */
public class BowlerToggleListener implements View.OnClickListener {

    public final LiveScorecardFragment fragment;

    public BowlerToggleListener(LiveScorecardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        View layout = fragment.inning4ViewLayout;
        layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
