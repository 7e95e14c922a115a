/*
 * Adds each AdMob native ad of the schedule to the fragment's list as it arrives. Once the loader
 * reports it is no longer loading, it inserts the ads among the match rows and redraws the list.
 */
package app.ads2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Collects each native ad of the schedule; once the loader is done, places them among the rows.
 */
public class MatchAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final RecentMatchFragment fragment;

    public MatchAdListener(RecentMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        RecentMatchFragment.getNativeAds(fragment).add(unifiedNativeAd);
        // isLoading stays true while ads of the batch are still outstanding, so only the last
        // callback places the ads. The null check skips the redraw if the list has no adapter yet.
        if (!RecentMatchFragment.getAdLoader(fragment).isLoading()) {
            RecentMatchFragment.addNativeAdsToMatches(fragment);
            RecyclerView.Adapter adapter = fragment.matchRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
