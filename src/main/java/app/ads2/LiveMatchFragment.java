/*
 * Builds one match's live scoreboard. onAttach fixes the match id from the arguments, and
 * onCreateView starts the ads, binds the scoreboard views into public fields and then requests the
 * feed. The listener classes receive this fragment and write into those public fields, so the
 * fields are the state both sides share. The ad chain runs through callbacks: each Audience
 * Network load gets a Detail* listener holding this fragment and the root view. On failure that
 * listener comes back through the static forwarders here to try AdMob, which is why they take the
 * fragment and the view.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.live.ScoreErrorListener;
import app.ads.live.ScoreResponseListener;
import app.cricket.model.MatchInfo;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dalrania.ip9.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import shared.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The LIVE tab of one match: ScoreResponseListener fills the scoreboard from the LiveLine feed,
 * and pull to refresh asks the feed again. When AdConfig.liveEnabled is "1" the ads go through the
 * Detail* listeners (Audience Network, then AdMob, then StartApp); otherwise the StartApp
 * containers are shown.
 */
public class LiveMatchFragment extends Fragment {

    /**
     * The URL carries no match id, so each request fetches the whole feed and
     * ScoreResponseListener filters it by requestId.
     */
    public String liveLineUrl = "http://api.scoreboard.example/api/values/LiveLine";

    /**
     * Set by the two-argument constructor and again in onAttach. Ad loading, layout inflation and
     * the banner width all read it, so it must be set before onCreateView runs.
     */
    public Context context;
    /**
     * The match shown. ScoreResponseListener keeps the feed entries whose MatchId equals
     * requestId; the Detail* listeners read matchId.
     */
    public int requestId;
    public int matchId;
    /**
     * ScoreResponseListener appends the matching entries and reads get(0), so loadMatch clears
     * this list before each request.
     */
    public List<MatchInfo> matches = new ArrayList<>();

    /**
     * Scoreboard views bound in onCreateView and written by ScoreResponseListener; they are null
     * until onCreateView has run.
     */
    public ImageView team1Icon, team2Icon;
    public TextView team1Name, team2Name, score;
    public TextView batsman1Name, batsman1Runs, batsman1Balls, batsman1Fours, batsman1Sixes;
    public TextView batsman2Name, batsman2Runs, batsman2Balls, batsman2Fours, batsman2Sixes;
    public TextView bowler1Name, currentRunRate, requiredRunRate, prevOver, overs, battingTeam, battingRuns;
    public TextView sessionOver, matchRateA, matchRateB, sessionRateA, sessionRateB;
    /**
     * Worked out by ScoreResponseListener: bowler, last six balls, current and required run rate.
     */
    public String bowlerText, lastBallsText, currentRunRateText, requiredRunRateText;
    public LinearLayout progressBar;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Written by DetailMatchResponseListener, the thinner twin of ScoreResponseListener, which
     * this screen does not use; these views stay unset.
     */
    public String label;
    public TextView team1NameView, team2NameView, team1ScoreView, team2ScoreView, statusView;

    /**
     * Used when the system recreates the fragment; onAttach takes the match from the arguments.
     */
    public LiveMatchFragment() {
    }

    /**
     * Stores the id in both fields and in the arguments Bundle under "matchid". The Bundle
     * survives recreation, and onAttach later overwrites both fields from it.
     */
    public LiveMatchFragment(Context context, int matchId) {
        this.context = context;
        this.requestId = matchId;
        this.matchId = matchId;
        Bundle args = new Bundle();
        args.putInt("matchid", matchId);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // onAttach always runs before onCreateView, so loadMatch sees the id from the arguments,
        // with requestId and matchId set to the same value.
        requestId = matchId = getArguments().getInt("matchid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_live_match, container, false);

        // Any Throwable from ad setup is swallowed, so the scoreboard is still built.
        try {
            // The null check comes first, so an unset flag takes the else branch instead of
            // throwing. Any value other than "1" shows the fallback containers and loads no ads.
            if (AdConfig.liveEnabled != null && AdConfig.liveEnabled.equals("1")) {
                // The native ad is requested before the banner, but both load asynchronously, so
                // their callbacks can arrive in either order.
                loadFacebookNative(view);
                loadFacebookBanner(view);
            } else {
                view.findViewById(R.id.startappnative).setVisibility(View.VISIBLE);
                view.findViewById(R.id.startappbannerlayout).setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
        }

        // These lookups must come before loadMatch below, because the response listener writes
        // into these fields.
        team1Icon = view.findViewById(R.id.live_team1_icon);
        team2Icon = view.findViewById(R.id.live_team2_icon);
        team1Name = view.findViewById(R.id.live_team1_name);
        team2Name = view.findViewById(R.id.live_team2_name);
        score = view.findViewById(R.id.live_score);
        battingTeam = view.findViewById(R.id.live_batting_team);
        battingRuns = view.findViewById(R.id.live_batting_runs);
        overs = view.findViewById(R.id.live_overs);
        currentRunRate = view.findViewById(R.id.live_crr);
        requiredRunRate = view.findViewById(R.id.live_rrr);
        batsman1Name = view.findViewById(R.id.live_batsman1_name);
        batsman1Runs = view.findViewById(R.id.live_batsman1_runs);
        batsman1Balls = view.findViewById(R.id.live_batsman1_balls);
        batsman1Fours = view.findViewById(R.id.live_batsman1_fours);
        batsman1Sixes = view.findViewById(R.id.live_batsman1_sixes);
        batsman2Name = view.findViewById(R.id.live_batsman2_name);
        batsman2Runs = view.findViewById(R.id.live_batsman2_runs);
        batsman2Balls = view.findViewById(R.id.live_batsman2_balls);
        batsman2Fours = view.findViewById(R.id.live_batsman2_fours);
        batsman2Sixes = view.findViewById(R.id.live_batsman2_sixes);
        bowler1Name = view.findViewById(R.id.live_bowler_name);
        prevOver = view.findViewById(R.id.live_last_balls);
        sessionOver = view.findViewById(R.id.live_session_over);
        sessionRateA = view.findViewById(R.id.live_session_rate_a);
        sessionRateB = view.findViewById(R.id.live_session_rate_b);
        matchRateA = view.findViewById(R.id.live_match_rate_a);
        matchRateB = view.findViewById(R.id.live_match_rate_b);
        progressBar = view.findViewById(R.id.live_progressbar);

        // A pull calls loadMatch again through LiveMatchRefreshListener, and stopLoading ends the
        // spinner.
        swipeRefresh = view.findViewById(R.id.swiperefresh_live);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new LiveMatchRefreshListener(this));

        // Volley answers on the main thread, so no response arrives before the views above are set.
        loadMatch();
        return view;
    }

    /**
     * Hides the progress bar and stops the refresh spinner.
     */
    public final void stopLoading() {
        // Both views are bound in onCreateView, so calling this before the view exists throws a
        // NullPointerException.
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Asks the LiveLine feed for this match; does nothing while the fragment is detached.
     */
    public final void loadMatch() {
        // The request queue comes from the activity, so a call after detach, such as a late
        // refresh, is dropped without touching the spinner.
        if (getActivity() != null) {
            matches.clear();
            AdConfig.getRequestQueue(getActivity()).add(new StringRequest(Request.Method.GET, liveLineUrl,
                    new ScoreResponseListener(this), new ScoreErrorListener(this)));
        }
    }

    /**
     * Kept in a field so the banner stays reachable after loadFacebookBanner returns.
     */
    public com.facebook.ads.AdView facebookBannerView;

    /**
     * Audience Network banner in banner_container; an error falls back to loadGoogleBannerFor.
     */
    public final void loadFacebookBanner(View view) {
        // BANNER_HEIGHT_50 gives a banner 50 dp tall; it is added to banner_container before
        // loadAd is called.
        facebookBannerView = new com.facebook.ads.AdView(context, AdConfig.fbBannerId, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) view.findViewById(R.id.banner_container)).addView(facebookBannerView);
        // The listener gets the root view so that its fallback can find ad_view_container in the
        // same layout.
        facebookBannerView.loadAd(facebookBannerView.buildLoadAdConfig()
                .withAdListener(new DetailFacebookBannerListener(this, view)).build());
    }

    public FrameLayout adViewContainer;
    public AdView adMobBannerView;

    /**
     * Static forwarder that only calls loadGoogleBanner, for callers that hold the fragment and
     * the root view.
     */
    public static void loadGoogleBannerFor(LiveMatchFragment fragment, View view) {
        fragment.loadGoogleBanner(view);
    }

    /**
     * AdMob adaptive banner in ad_view_container, as wide as the screen; a failure shows the
     * StartApp banner layout.
     */
    public final void loadGoogleBanner(View view) {
        // The view must be the root of this fragment's layout, because ad_view_container is looked
        // up in it.
        adViewContainer = view.findViewById(R.id.ad_view_container);
        adMobBannerView = new AdView(context);
        adMobBannerView.setAdUnitId(AdConfig.bannerAdUnitId);
        adViewContainer.addView(adMobBannerView);

        // Example: widthPixels 1080 at density 2.625 gives 411.43, which the int cast truncates to
        // 411 dp. The SDK then picks the banner height for that width in the current orientation.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The adaptive banner width is in dp.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        adMobBannerView.setAdSize(
                com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth));
        // The listener also gets the root view so that, on failure, it can reach the fallback
        // banner layout in it.
        adMobBannerView.setAdListener(new DetailAdMobBannerListener(this, view));
        adMobBannerView.loadAd(new AdRequest.Builder().build());
    }

    public com.facebook.ads.NativeAd facebookNativeAd;

    /**
     * Audience Network native ad; DetailNativeAdListener renders it or falls back to
     * loadGoogleNativeAd.
     */
    public final void loadFacebookNative(View rootView) {
        // Held in a field so the ad outlives this method; a later call replaces it.
        facebookNativeAd = new com.facebook.ads.NativeAd(context, AdConfig.fbNativeId);
        facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig()
                .withAdListener(new DetailNativeAdListener(this, rootView))
                .build());
    }

    public UnifiedNativeAd unifiedNativeAd;

    public static UnifiedNativeAd getUnifiedNativeAd(LiveMatchFragment f) {
        return f.unifiedNativeAd;
    }

    /**
     * Returns the ad it stores, so a caller can assign it and use it in one expression.
     */
    public static UnifiedNativeAd setUnifiedNativeAd(LiveMatchFragment f, UnifiedNativeAd n) {
        f.unifiedNativeAd = n;
        return n;
    }

    /**
     * One AdMob native ad for AdConfig.nativeAdUnitId: DetailUnifiedAdListener shows it in
     * native_main_container_setc, DetailAdMobListener shows startappnative on failure.
     */
    public static void loadGoogleNativeAd(LiveMatchFragment fragment, View view) {
        // Uses the fragment's context field, which onAttach sets, so the fragment must already be
        // attached.
        Context context = fragment.context;
        AdConfig.checkNotNull(context, "context cannot be null");

        AdLoader.Builder builder = new AdLoader.Builder(context, AdConfig.nativeAdUnitId);
        // forUnifiedNativeAd names the listener that receives the loaded ad; the withAdListener
        // call below handles a failed load.
        builder.forUnifiedNativeAd(new DetailUnifiedAdListener(fragment, view));

        // Default VideoOptions, so any video in the ad plays with the SDK's default settings.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = optionsBuilder.build();
        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new DetailAdMobListener(fragment, view));

        AdLoader adLoader = builder.build();
        // loadAd requests a single ad, so the success listener runs at most once per call.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The Audience Network container and the nativead layout inflated into it, both set by
     * renderFacebookAd.
     */
    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;

    /**
     * Static forwarder to renderFacebookAd.
     */
    public static void bindFacebookNativeFor(LiveMatchFragment f, NativeAd nativeAd, View view) {
        f.renderFacebookAd(nativeAd, view);
    }

    /**
     * Inflates the nativead layout into native_ad_container and fills it from the ad.
     */
    public final void renderFacebookAd(NativeAd nativeAd, View view) {
        // Detaches the ad from any view it was bound to earlier, so the registration at the end
        // does not leave a stale binding.
        nativeAd.unregisterView();

        nativeAdContainer = view.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The container is passed as parent only to supply layout params; the view is then added
        // explicitly.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.nativead, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        // The options view is built against the ad and its container. Clearing the choices
        // container first leaves a single options view if the ad is rendered again.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole inflated layout for the ad and has the SDK fill the two MediaViews
        // with the ad's media and icon.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Static forwarder to renderUnifiedAd.
     */
    public static void bindUnifiedNativeAdFor(LiveMatchFragment f, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        f.renderUnifiedAd(nativeAd, adView);
    }

    /**
     * Binds an AdMob native ad into adView; every child view is filled before setNativeAd.
     */
    public final void renderUnifiedAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Registering each child with the ad view lets the SDK tie clicks and impressions to it.
        // The lookups run inside adView, so its layout must contain these ids.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body, call to action or advertiser is hidden with INVISIBLE so its space
        // stays; a missing icon uses GONE, so its space collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Hands the ad to the view only after all assets are set, so the SDK sees the final
        // content of each registered child.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();
        // Lifecycle callbacks are attached only when the ad actually carries video;
        // DetailVideoCallback receives this fragment.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new DetailVideoCallback(this));
        }
    }
}
