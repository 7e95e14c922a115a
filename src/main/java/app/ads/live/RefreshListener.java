package app.ads.live;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh on the scorecard asks the feed and the player list again.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final LiveScorecardFragment fragment;

    public RefreshListener(LiveScorecardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.fetchLiveLine();
        fragment.fetchAllPlayers();
    }
}
