/*
 * Forwards a swipe-to-refresh gesture to the RankingFragment's refresh method, the same path
 * RefreshTask uses.
 */
package app.ads2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout listener
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RankingFragment target;

    public RefreshListener(RankingFragment target) {
        this.target = target;
    }


    @Override
    public void onRefresh() {
        target.refresh();
    }

}
