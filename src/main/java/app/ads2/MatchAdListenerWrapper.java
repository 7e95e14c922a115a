package app.ads2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;

/**
 * AdListener of the schedule's native ad loader: on a failure, once the loader is done, places the
 * ads that did load among the rows.
 */
public class MatchAdListenerWrapper extends AdListener {
    public final RecentMatchFragment fragment;

    public MatchAdListenerWrapper(RecentMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (!RecentMatchFragment.getAdLoader(fragment).isLoading()) {
            RecentMatchFragment.addNativeAdsToMatches(fragment);
            RecyclerView.Adapter adapter = fragment.matchRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
