package app.ads2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh on the LIVE tab asks the feed for the match again.
 */
public class LiveMatchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveMatchFragment fragment;

    public LiveMatchRefreshListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadMatch();
    }
}
