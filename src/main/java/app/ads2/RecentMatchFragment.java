/*
 * Shows a hard-coded season schedule of 60 WicketEvent rows alongside banner and native ads.
 * onCreateView inflates the layout and starts ad loading when AdConfig.liveEnabled is "1";
 * otherwise it reveals the startappbannerlayout view. It then binds the list views and posts a
 * DelayedLoadTask to a new Handler with a 500 ms delay. loadMatches refills the shared matches
 * list and binds a fresh ScheduleAdapter, so it depends on the views found in onCreateView.
 * addNativeAdsToMatches interleaves whatever nativeAds holds into matches, and static helpers let
 * other classes reach the fragment's ad loader, its ad list and the AdMob banner setup.
 */
package app.ads2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrania.ip9.R;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.cricket.model.WicketEvent;
import app.matches.ScheduleAdapter;

import shared.config.AdConfig;

import util.DisplayMetricsUtil;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a fixed match schedule in a RecyclerView, with the ad networks used chosen by
 * AdConfig.liveEnabled when the view is created.
 */
public class RecentMatchFragment extends Fragment {

    /**
     * Host activity stored in onAttach. loadAdMobBanner reads its window manager, so that method
     * needs the fragment to be attached first.
     */
    public Activity activity;
    /**
     * These views are looked up in onCreateView, and loadMatches uses them directly, so
     * loadMatches must not run before the view exists.
     */
    public RecyclerView matchRecycler;
    public LinearLayout progressBar;
    public LinearLayout notFoundView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Written with its fully qualified name because the simple name AdView is taken by the
     * imported AdMob class. It is created only on the liveEnabled "1" path.
     */
    public com.facebook.ads.AdView facebookBannerView;

    public FrameLayout adContainer;
    /**
     * AdMob adaptive banner, placed into adContainer by loadAdMobBanner, which is reached through
     * initBannerAd.
     */
    public AdView adMobBannerView;

    /**
     * Native ad loader built in loadNativeAds and kept in a field so that getAdLoader can hand it
     * to other classes. It is null before that method runs.
     */
    public AdLoader adLoader;

    /**
     * Typed as Object so schedule rows (WicketEvent) and native ads (UnifiedNativeAd) can share one list and
     * one adapter.
     */
    public List<Object> matches = new ArrayList<>();
    /**
     * Native ads that addNativeAdsToMatches spreads through matches. Nothing in this class adds to
     * the list itself; getNativeAds returns this same list.
     */
    public List<UnifiedNativeAd> nativeAds = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_recent, container, false);

        // Any Throwable from ad setup, including a missing layout view, is caught and ignored, so
        // the schedule views below still get bound.
        try {
            // The null check comes first because equals is called on liveEnabled itself. Only the
            // exact string "1" turns on native and Audience Network ads; any other value falls
            // through to the else branch.
            if (AdConfig.liveEnabled != null){
                if (AdConfig.liveEnabled.equals("1")) {
                    loadNativeAds();
                    loadFacebookBanner(view);
                } else {
                    LinearLayout startApp = view.findViewById(R.id.startappbannerlayout);
                    startApp.setVisibility(View.VISIBLE);
                }
            } else {
                // Same fallback as the inner else, used when no value has been set.
                LinearLayout startApp = view.findViewById(R.id.startappbannerlayout);
                startApp.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e){

        }

        matchRecycler = view.findViewById(R.id.recent_match_recycler);
        progressBar = view.findViewById(R.id.recent_progressbar);
        notFoundView = view.findViewById(R.id.recent_notfound);
        swipeRefresh = view.findViewById(R.id.swiperefresh_recent);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // swipeRefresh must be found before this line. loadMatches later calls
        // setRefreshing(false) on it to stop the spinner.
        swipeRefresh.setOnRefreshListener(new MatchRefreshListener(this));

        (new Handler()).postDelayed(new DelayedLoadTask(this), 500L);

        // The delayed task posted above runs on the thread that created the Handler, here the main
        // thread, some time after this view has been returned.
        return view;
    }

    /**
     * Creates a 50 dp tall Audience Network banner with AdConfig.fbBannerId and adds it to
     * banner_container before loading it.
     */
    public final void loadFacebookBanner(View view){
        facebookBannerView = new com.facebook.ads.AdView(getActivity(), AdConfig.fbBannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout banner_container = view.findViewById(R.id.banner_container);

        banner_container.addView(facebookBannerView);
        facebookBannerView.loadAd();

        // This load passes a config carrying a FacebookAdListener, which is built with this
        // fragment and the root view.
        facebookBannerView.loadAd(
                facebookBannerView.buildLoadAdConfig().withAdListener(new FacebookAdListener(this, view)).build());
    }

    /**
     * Builds an AdMob banner sized as an anchored adaptive banner for the full screen width. It
     * reads the activity field, so the fragment must already be attached.
     */
    public final void loadAdMobBanner(View view) {
        adContainer = view.findViewById(R.id.ad_view_container);
        adMobBannerView = new AdView(getActivity());
        adMobBannerView.setAdUnitId(AdConfig.bannerAdUnitId);
        adContainer.addView(adMobBannerView);

        // Requests from the one registered test device are served as test ads. Every other device
        // gets the default request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        // Width in dp is pixels divided by density, truncated by the int cast. For example, a 1080
        // px wide screen at density 3.0 gives 360.
        DisplayMetrics displayMetrics = DisplayMetricsUtil.getMetrics(activity.getWindowManager().getDefaultDisplay());

        // Banner width in dp
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // The adaptive size picks a banner height suited to that width in the current orientation.
        com.google.android.gms.ads.AdSize adSize =
                com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);

        // An AdView created in code must have its size and unit id set before loadAd is called.
        adMobBannerView.setAdSize(adSize);
        adMobBannerView.loadAd(adRequest);

        // BannerAdListener receives this fragment and the root view. It is attached after loadAd
        // has already started.
        adMobBannerView.setAdListener(new BannerAdListener(this, view));
    }

    /**
     * Asks AdMob for unified native ads with AdConfig.nativeAdUnitId. Each loaded ad goes to
     * MatchAdListener, and load events such as failures go to MatchAdListenerWrapper.
     */
    public final void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), AdConfig.nativeAdUnitId);

        adLoader = builder.forUnifiedNativeAd(new MatchAdListener(this))
                .withAdListener(new MatchAdListenerWrapper(this))
                .build();

        // A count of 4 requests up to four ads in one call, and fewer may arrive.
        // addNativeAdsToMatches works from whatever count nativeAds holds.
        adLoader.loadAds(new AdRequest.Builder().build(), 4);
    }

    /**
     * Rebuilds the fixed schedule, then binds it to matchRecycler, or shows the not-found view
     * when no activity is attached.
     */
    public void loadMatches(){
        // clear() drops every entry, including any native ads inserted earlier, so each call
        // starts from an empty list and refreshes never duplicate rows.
        matches.clear();

        // Each row takes a label, two drawable ids, a venue string built as "Venue:  " plus the
        // city, and a time string with a tab and "IST" appended. This first block holds 20 league
        // rows.
        matches.add(new WicketEvent("April 9,", R.drawable.micon, R.drawable.rcbion,
                "Venue:  "+"Chennai", "April 9, Friday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 10", R.drawable.cskicon, R.drawable.dcicon,
                "Venue:  "+"Mumbai", "April 10, Saturday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 11", R.drawable.srhicon, R.drawable.kkricon,
                "Venue:  "+"Chennai", "April 11, Sunday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 12", R.drawable.rricon, R.drawable.kxiiicon,
                "Venue:  "+"Mumbai", "April 12, Monday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 13", R.drawable.kkricon, R.drawable.micon,
                "Venue:  "+"Chennai", "April 13, Tuesday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 14", R.drawable.srhicon, R.drawable.rcbion,
                "Venue:  "+"Chennai", "April 14, Wednesday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 15", R.drawable.rricon, R.drawable.dcicon,
                "Venue:  "+"Mumbai", "April 15, Thursday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 16", R.drawable.kxiiicon, R.drawable.cskicon,
                "Venue:  "+"Mumbai", "April 16, Friday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 17", R.drawable.micon, R.drawable.srhicon,
                "Venue:  "+"Chennai", "April 17, Saturday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 18", R.drawable.rcbion, R.drawable.kkricon,
                "Venue:  "+"Chennai", "April 18, Sunday, 3:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 18", R.drawable.dcicon, R.drawable.kxiiicon,
                "Venue:  "+"Mumbai", "April 18, Sunday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 19", R.drawable.cskicon, R.drawable.rricon,
                "Venue:  "+"Mumbai", "April 19, Monday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 20", R.drawable.dcicon, R.drawable.micon,
                "Venue:  "+"Chennai", "April 20, Tuesday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 21", R.drawable.kxiiicon, R.drawable.srhicon,
                "Venue:  "+"Chennai", "April 21, Wednesday, 3:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 21", R.drawable.kkricon, R.drawable.cskicon,
                "Venue:  "+"Mumbai", "April 21, Wednesday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 22", R.drawable.rcbion, R.drawable.rricon,
                "Venue:  "+"Mumbai", "April 22, Thursday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 23", R.drawable.kxiiicon, R.drawable.micon,
                "Venue:  "+"Chennai", "April 23, Friday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 24", R.drawable.rricon, R.drawable.kkricon,
                "Venue:  "+"Mumbai", "April 24, Saturday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 25", R.drawable.cskicon, R.drawable.rcbion,
                "Venue:  "+"Mumbai", "April 25, Sunday, 3:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 25", R.drawable.srhicon, R.drawable.dcicon,
                "Venue:  "+"Chennai", "April 25, Sunday, 7:30 PM"+"\tIST"));

        // Another 36 league rows follow. Days with two fixtures appear as two rows with the same
        // label, with the 3:30 PM row first.
        matches.add(new WicketEvent("April 26", R.drawable.kxiiicon, R.drawable.kkricon,
                "Venue:  "+"Ahmedabad", "April 26, Monday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 27", R.drawable.dcicon, R.drawable.rcbion,
                "Venue:  "+"Ahmedabad", "April 27, Tuesday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 28", R.drawable.cskicon, R.drawable.srhicon,
                "Venue:  "+"Delhi", "April 28, Wednesday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 29", R.drawable.micon, R.drawable.rricon,
                "Venue:  "+"Delhi", "April 29, Thursday, 3:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 29", R.drawable.dcicon, R.drawable.kkricon,
                "Venue:  "+"Ahmedabad", "April 29, Thursday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("April 30", R.drawable.kxiiicon, R.drawable.rcbion,
                "Venue:  "+"Ahmedabad", "April 30, Friday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 1", R.drawable.micon, R.drawable.cskicon,
                "Venue:  "+"Delhi", "May 1, Saturday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 2", R.drawable.rricon, R.drawable.srhicon,
                "Venue:  "+"Delhi", "May 2, Sunday, 3:30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 2", R.drawable.kxiiicon, R.drawable.dcicon,
                "Venue:  "+"Ahmedabad", "May 2, Sunday, 7:30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 3", R.drawable.kkricon, R.drawable.rcbion,
                "Venue:  "+"Ahmedabad", "May 3, Monday, 7:30 PM"+"\tIST"));
        // From here on the time text uses "7.30" with a dot instead of a colon. The strings are
        // passed on exactly as written.
        matches.add(new WicketEvent("May 4", R.drawable.srhicon, R.drawable.micon,
                "Venue:  "+"Delhi", "May 4, Tuesday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 5", R.drawable.rricon, R.drawable.cskicon,
                "Venue:  "+"Delhi", "May 5, Wednesday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 6", R.drawable.rcbion, R.drawable.kxiiicon,
                "Venue:  "+"Ahmedabad", "May 6, Thursday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 7", R.drawable.srhicon, R.drawable.cskicon,
                "Venue:  "+"Delhi", "May 7, Friday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 8", R.drawable.kkricon, R.drawable.dcicon,
                "Venue:  "+"Ahmedabad", "May 8, Saturday, 3.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 8", R.drawable.rricon, R.drawable.micon,
                "Venue:  "+"Delhi", "May 8, Saturday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 9", R.drawable.cskicon, R.drawable.kxiiicon,
                "Venue:  "+"Bengaluru", "May 9, Sunday, 3.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 9", R.drawable.rcbion, R.drawable.srhicon,
                "Venue:  "+"Kolkata", "May 9, Sunday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 10", R.drawable.micon, R.drawable.kkricon,
                "Venue:  "+"Bengaluru", "May 10, Monday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 11", R.drawable.dcicon, R.drawable.rricon,
                "Venue:  "+"Kolkata", "May 11, Tuesday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 12", R.drawable.cskicon, R.drawable.kkricon,
                "Venue:  "+"Bengaluru", "May 12, Wednesday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 13", R.drawable.micon, R.drawable.kxiiicon,
                "Venue:  "+"Bengaluru", "May 13, Thursday, 3.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 13", R.drawable.srhicon, R.drawable.rricon,
                "Venue:  "+"Kolkata", "May 13, Thursday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 14", R.drawable.rcbion, R.drawable.dcicon,
                "Venue:  "+"Kolkata", "May 14, Friday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 15", R.drawable.kkricon, R.drawable.kxiiicon,
                "Venue:  "+"Bengaluru", "May 15, Saturday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 16", R.drawable.rricon, R.drawable.rcbion,
                "Venue:  "+"Kolkata", "May 16, Sunday, 3.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 16", R.drawable.cskicon, R.drawable.micon,
                "Venue:  "+"Bengaluru", "May 16, Sunday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 17", R.drawable.dcicon, R.drawable.srhicon,
                "Venue:  "+"Kolkata", "May 17, Monday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 18", R.drawable.kkricon, R.drawable.rricon,
                "Venue:  "+"Bengaluru", "May 18, Tuesday, 3.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 19", R.drawable.srhicon, R.drawable.kxiiicon,
                "Venue:  "+"Bengaluru", "May 19, Wednesday, 3.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 20", R.drawable.rcbion, R.drawable.micon,
                "Venue:  "+"Kolkata", "May 20, Thursday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 21", R.drawable.kkricon, R.drawable.srhicon,
                "Venue:  "+"Bengaluru", "May 21, Friday, 3.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 21", R.drawable.dcicon, R.drawable.cskicon,
                "Venue:  "+"Kolkata", "May 21, Friday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 22", R.drawable.kxiiicon, R.drawable.rricon,
                "Venue:  "+"Bengaluru", "May 22, Saturday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 23", R.drawable.micon, R.drawable.dcicon,
                "Venue:  "+"Kolkata", "May 23, Sunday, 3.30 PM"+"\tIST"));
        matches.add(new WicketEvent("May 23", R.drawable.rcbion, R.drawable.cskicon,
                "Venue:  "+"Kolkata", "May 23, Sunday, 7.30 PM"+"\tIST"));

        // The last 4 rows are the playoffs, which alternate the help and ic_help drawables in
        // place of team icons. This brings the total to 60 rows.
        matches.add(new WicketEvent("Qualifier-1", R.drawable.help, R.drawable.ic_help,
                "Venue:  "+"Ahmedabad", "May 25, Tuesday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("Eliminator", R.drawable.ic_help, R.drawable.help,
                "Venue:  "+"Ahmedabad", "May 26, Wednesday, 7.30 PM"+"\tIST"));
        matches.add(new WicketEvent("Qualifier-2", R.drawable.help, R.drawable.ic_help,
                "Venue:  "+"Ahmedabad", "May 28, Friday, 7.30 PM"+"\tIST"));

        matches.add(new WicketEvent("FINAL", R.drawable.ic_help,
                 R.drawable.help,  "Venue:  "+"Ahmedabad", "May 30, Sunday, 7.30 PM"+"\tIST"));

        // getActivity() is null while the fragment is detached, for example if the delayed load
        // fires after the fragment has left its activity. In that case only the empty-state view
        // is shown.
        if (getActivity() != null) {
            // A new adapter and layout manager are created on every call, replacing any set
            // earlier.
            RecyclerView.Adapter mAdapter = new ScheduleAdapter(getActivity(), matches);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            matchRecycler.setLayoutManager(mLayoutManager);
            matchRecycler.setAdapter(mAdapter);

            mAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            // Ends any pull-to-refresh animation started by a swipe.
            swipeRefresh.setRefreshing(false);
        } else {
            // With no activity there is no context for an adapter, so the list stays unbound.
            progressBar.setVisibility(View.GONE);
            notFoundView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry point that runs loadAdMobBanner for the given fragment and root view.
     */
    public static void initBannerAd(RecentMatchFragment recentMatchFragment, View view)  {
        recentMatchFragment.loadAdMobBanner(view);
    }

    // Spreads the loaded native ads evenly through the match list
    public static void addNativeAdsToMatches(RecentMatchFragment recentMatchFragment) {
        // Guards the division below against zero. With no ads, matches is left unchanged.
        if (recentMatchFragment.nativeAds.size() > 0) {
            // Uses integer division plus one. With 60 schedule rows and 4 ads, offset is 60/4+1 =
            // 16. Each insert shifts later rows down by one, so the ads land at 0, 16, 32 and 48
            // with 15 schedule rows between them, and each index stays within the list's size.
            int offset = (recentMatchFragment.matches.size() / recentMatchFragment.nativeAds.size()) + 1;
            int index = 0;

            for (UnifiedNativeAd ad : recentMatchFragment.nativeAds) {
                // add(index, ad) inserts rather than replaces, so no schedule row is lost and the
                // list grows by one per ad.
                recentMatchFragment.matches.add(index, ad);
                index = index + offset;
            }
        }
    }

    /**
     * Returns null until loadNativeAds has run.
     */
    public static AdLoader getAdLoader(RecentMatchFragment recentMatchFragment) {
        return recentMatchFragment.adLoader;
    }

    /**
     * Returns the fragment's own list, not a copy, typed as a raw List.
     */
    public static List getNativeAds(RecentMatchFragment recentMatchFragment) {
        return recentMatchFragment.nativeAds;
    }


}
