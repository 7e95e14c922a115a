/*
 * Shows a live cricket scorecard as four panels, each a RecyclerView whose adapter wraps one of
 * four shared batter lists. onAttach restores matchId from the arguments bundle. onCreateView
 * picks an ad layout from AdConfig.liveEnabled, binds views, wires the panel click and
 * pull-to-refresh listeners, schedules a ScoreTickRunnable and starts the live-line and
 * all-players requests before it creates the adapters. PlayersResponseListener clears and refills
 * the four lists in place and notifies the adapters. The lists must therefore never be reassigned,
 * and the adapters must exist before a response is delivered.
 */
package app.ads.live;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.model.BatterScore;
import app.cricket.model.MatchInfo;
import app.cricket.ui.InningsFourBattingAdapter;
import app.cricket.ui.InningsOneBattingAdapter;
import app.cricket.ui.InningsThreeBattingAdapter;
import app.cricket.ui.InningsTwoBattingAdapter;

import shared.config.AdConfig;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.dalrania.ip9.R;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class LiveScorecardFragment extends Fragment {

    public RecyclerView inning1Recycler, inning2Recycler, inning3Recycler, inning4Recycler;
    public LinearLayout inning1ViewLayout, inning2ViewLayout, inning3ViewLayout, inning4ViewLayout, inning1Click, inning2Click, inning3Click, inning4Click, liveScorecardNotFound;
    public TextView inning1TeamName, inning2TeamName, inning3TeamName, inning4TeamName, scorecardStatus;
    public InningsOneBattingAdapter inning1Adapter;
    public InningsTwoBattingAdapter inning2Adapter;
    public InningsThreeBattingAdapter inning3Adapter;
    public InningsFourBattingAdapter inning4Adapter;
    /**
     * Overwritten with each player's inning while a response is parsed, so it ends as the inning
     * of the last player read.
     */
    public int currentInning;
    public int matchId;
    /**
     * Reset to 1 each time the view is created.
     */
    public int selectedInning;
    /**
     * teamName is set from each first-half player parsed; PlayersResponseListener shows the
     * not-found layout while it is still null.
     */
    public String matchTitle, teamName;
    public Context context;
    public Activity activity;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Panel adapters map as follows: panel 1 to inning1Batsmen, panel 2 to
     * inning1BatsmenSecondHalf, panel 3 to inning2Batsmen, panel 4 to inning2BatsmenSecondHalf.
     * The plain lists take the first half of the response array, the SecondHalf lists the rest,
     * each filtered by the player's inning.
     */
    public List<BatterScore> inning1Batsmen = new ArrayList<>();
    public List<BatterScore> inning1BatsmenSecondHalf = new ArrayList<>();
    public List<app.cricket.model.BatterScore> inning2Batsmen = new ArrayList<>();
    public List<BatterScore> inning2BatsmenSecondHalf = new ArrayList<>();


    /**
     * Fetched with GET by fetchLiveLine.
     */
    public String liveLineUrl = "http://api.scoreboard.example/api/values/LiveLine";

    public List<MatchInfo> matchEntries = new ArrayList<>();
    /**
     * Created lazily by fetchLiveLine and reused on later calls; fetchAllPlayers asks AdConfig for
     * a queue each time instead.
     */
    public RequestQueue requestQueue;

    /**
     * Used when the system recreates the fragment; onAttach takes matchId from the arguments.
     */
    public LiveScorecardFragment() {
    }

    /**
     * Only matchId goes into the arguments under "matchid", so a system-recreated instance gets
     * the same id back in onAttach; context is replaced there too.
     */
    public LiveScorecardFragment(Context context, String matchTitle, int matchId, String teamName) {
        this.context = context;
        this.matchId = matchId;
        Bundle args = new Bundle();
        args.putInt("matchid", matchId);
        setArguments(args);
    }

    /**
     * The response goes to PlayersResponseListener, which rebuilds the four lists; on failure
     * PlayersErrorListener only stops the refresh spinner.
     */
    public final void fetchAllPlayers() {
        Log.d("sdfghgfde", "sdfghgfde" + matchTitle);
        AllPlayersRequest jsonObjectRequest = new AllPlayersRequest(this, Request.Method.POST, "http://api.scoreboard.example/api/values/GetAllPlayers",
                new PlayersResponseListener(this), new PlayersErrorListener(this));
        AdConfig.getRequestQueue(getActivity()).add(jsonObjectRequest);

    }
    /**
     * Does nothing while the fragment is detached; otherwise queues a GET whose result goes to
     * LiveMatchResponseListener.
     */
    public final void fetchLiveLine() {
        Log.e("asd", liveLineUrl);
        if (getActivity() != null) {
            if(requestQueue==null){
                requestQueue = AdConfig.getRequestQueue(getActivity());
            }requestQueue.add(new StringRequest(Request.Method.GET, liveLineUrl, new LiveMatchResponseListener(this), new LiveMatchErrorListener(this)));
        }
    }

    public AdView adView;
    public FrameLayout adViewContainer;
    /**
     * Builds an anchored adaptive banner inside ad_view_container. It needs activity, which
     * onAttach sets, to read the display metrics.
     */
    public final void setupGoogleAd(View view) {
        // Container in the layout that hosts the banner.
        adViewContainer = view.findViewById(R.id.ad_view_container);

        adView = new AdView(context);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        adViewContainer.addView(adView);



        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converts the screen width to dp, as the adaptive size expects: 1080 px at density 3.0
        // gives 360.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // The SDK picks the banner height for this width in the current orientation.
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        adView.setAdListener(new ScorecardAdMobBannerListener(this,view));


    }
    /**
     * Runs before onCreateView and sets matchId from the arguments, so both constructors end with
     * the same id.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
        this.matchId = getArguments().getInt("matchid");
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_scorecard, container, false);

        // Any failure while setting up the ad views is caught and ignored, so the scorecard below
        // is still built. A liveEnabled value of "1" selects the Facebook banner; any other value,
        // or null, shows the two startapp layouts.
        try {
            if (AdConfig.liveEnabled != null) {
                if (AdConfig.liveEnabled.equals("1")) {
                    setupFacebookAd(view);
                } else {
                    view.findViewById(R.id.startappnative).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.startappbannerlayout).setVisibility(View.VISIBLE);

                }
            } else {
                view.findViewById(R.id.startappnative).setVisibility(View.VISIBLE);
                view.findViewById(R.id.startappbannerlayout).setVisibility(View.VISIBLE);

            }
        } catch (Throwable e) {
        }


        selectedInning = 1;
        inning1Recycler = view.findViewById(R.id.inning1_card_recycler);
        scorecardStatus = view.findViewById(R.id.l_scorecard_status);
        inning1TeamName = view.findViewById(R.id.inning1_tname);
        TextView inning1TeamRun = view.findViewById(R.id.inning1_run);

        inning2Recycler = view.findViewById(R.id.inning2_card_recycler);
        inning2TeamName = view.findViewById(R.id.inning2_tname);
        TextView inning2TeamRun = view.findViewById(R.id.inning2_run);

        inning3Recycler = view.findViewById(R.id.inning3_card_recycler);
        inning3TeamName = view.findViewById(R.id.inning3_tname);
        TextView inning3TeamRun = view.findViewById(R.id.inning3_run);

        inning4Recycler = view.findViewById(R.id.inning4_card_recycler);
        inning4TeamName = view.findViewById(R.id.inning4_tname);
        TextView inning4TeamRun = view.findViewById(R.id.inning4_run);

        inning1ViewLayout = view.findViewById(R.id.inn1_view_layout);
        inning2ViewLayout = view.findViewById(R.id.inn2_view_layout);
        inning3ViewLayout = view.findViewById(R.id.inn3_view_layout);
        inning4ViewLayout = view.findViewById(R.id.inn4_view_layout);

        inning1Click = view.findViewById(R.id.inn1_click);
        inning2Click = view.findViewById(R.id.inn2_click);
        inning3Click = view.findViewById(R.id.inn3_click);
        inning4Click = view.findViewById(R.id.inn4_click);

        liveScorecardNotFound = view.findViewById(R.id.live_scorecard_notfound);

        // Each of the four panel headers gets its own listener.
        inning1Click.setOnClickListener(new SessionRateAClickListener(this));

        inning2Click.setOnClickListener(new SessionRateBClickListener(this));

        inning3Click.setOnClickListener(new MatchRateToggleListener(this));

        inning4Click.setOnClickListener(new BowlerToggleListener(this));

        // Pulling down starts RefreshListener; the players listeners end the spinner once the
        // request succeeds or fails.
        swipeRefresh = view.findViewById(R.id.swiperefresh_scorecard);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));


        // The Handler is bound to the main looper, because onCreateView runs on the main thread;
        // the first tick runs 3000 ms after the view is created.
        new Handler().postDelayed(new ScoreTickRunnable(this), 3000);


        // Both requests start before the adapters below exist; their listeners touch those
        // adapters only when a response is delivered.
        fetchLiveLine();
        fetchAllPlayers();
        // Each adapter block runs only while attached. Each adapter gets one of the four shared
        // list objects that the response listener later refills.
        if (getActivity() != null) {
            inning1Adapter = new InningsOneBattingAdapter(getActivity(), inning1Batsmen);
            inning1Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            inning1Recycler.setAdapter(inning1Adapter);
        }

        if (getActivity() != null) {
            // Panel 2 shows the second half of the player array filtered to inning 1, not inning
            // 2.
            inning2Adapter = new InningsTwoBattingAdapter(getActivity(), inning1BatsmenSecondHalf);
            inning2Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            inning2Recycler.setAdapter(inning2Adapter);
        }

        if (getActivity() != null) {
            inning3Adapter = new InningsThreeBattingAdapter(getActivity(), inning2Batsmen);
            inning3Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            inning3Recycler.setAdapter(inning3Adapter);
        }

        if (getActivity() != null) {
            // Panel 4 shows the second half of the player array filtered to inning 2.
            inning4Adapter = new InningsFourBattingAdapter(getActivity(), inning2BatsmenSecondHalf);
            inning4Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            inning4Recycler.setAdapter(inning4Adapter);
        }

        return view;
    }
    public com.facebook.ads.AdView facebookAdView;
    /**
     * Adds a 50 dp high Facebook banner to banner_container and loads it twice, the second time
     * with ReloadingBannerAdListener attached.
     */
    public final void setupFacebookAd(View v) {
        facebookAdView = new com.facebook.ads.AdView(getActivity(), AdConfig.fbBannerId, AdSize.BANNER_HEIGHT_50);

        ((LinearLayout) v.findViewById(R.id.banner_container)).addView(facebookAdView);

        // Load the ad
        facebookAdView.loadAd();
        // Load again with the listener attached
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig()
                .withAdListener(new ReloadingBannerAdListener(this, v))
                .build());
    }

}
