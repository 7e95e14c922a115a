package app.ads2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh gesture on the schedule rebuilds it with loadMatches().
 */
public class MatchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RecentMatchFragment fragment;

    public MatchRefreshListener(RecentMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadMatches();
    }
}
