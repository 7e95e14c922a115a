package com.dalrania.ip9.Fragment.LiveFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.live.AdMobBannerListener;
import app.ads.live.FacebookBannerListener;
import app.ads.live.MatchRequestTask;
import app.cricket.model.MatchInfo;

import com.dalrania.ip9.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import shared.config.AdConfig;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the info for one live match, chooses a banner by AdConfig.liveEnabled, and schedules
 * MatchRequestTask.
 */
public class InfoFragment extends Fragment {

    public TextView matchView,seriesView,dateView,timeView,stadiumView,cityView;
    public Activity activity;
    public native String crickapp();
    public native String jsonr();
    public native String jsond();
    public int index;
    public LinearLayout progressBar, nullview;
    public Context context;

    public List<MatchInfo> matchInfos = new ArrayList<>();
    public RequestQueue requestQueue;

    static {
        // Loads native-lib when the class is first loaded, so the native methods are bound before
        // any instance can call them. Without it each call throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * Used when the system recreates the fragment; onAttach takes the index from the arguments.
     */
    public InfoFragment() {
    }

    public InfoFragment(Context context, int index) {
        this.context = context;
        this.index = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }

    public String jsonData;

    public native String MatchId();
    public native String MatchType();
    public native String TeamA();
    public native String TeamB();
    public native String TeamBImage();
    public native String venue();
    public native String Result();
    public native String TeamAImage();
    public native String MatchDate();
    public native String Matchtime();
    public native String Title();
    public native String isfinished();
    public native String ImgeURL();
    public native String seriesid();
    public native String ispriority();

    public FrameLayout adViewContainer;
    public AdView adMobView;
    public final void loadAdMobBanner(View view){
        adViewContainer = view.findViewById(R.id.ad_view_container);
        // Create a AdMob AdView and set the ad unit ID on it.
        adMobView = new AdView(context);
        adMobView.setAdUnitId(AdConfig.bannerAdUnitId);
        adViewContainer.addView(adMobView);
        // Determine the container width (full device width).
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // Uses the activity stored in onAttach, so this method only works once the fragment is
        // attached.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        // The adaptive size API takes a width in dp, so pixels are divided by density and
        // truncated; for example, 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / outMetrics.density);
        // Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        // Set the adaptive ad size on the ad view.
        adMobView.setAdSize(adSize);
        // Start loading the ad in the background.
        adMobView.loadAd(adRequest);
        adMobView.setAdListener(new AdMobBannerListener(this ,view));
    }

    /**
     * Static entry point that lets FacebookBannerListener fall back to the AdMob banner.
     */
    public static void initAdMobBannerFor(InfoFragment infoFragment, View view) {
        infoFragment.loadAdMobBanner(view);
    }

    public com.facebook.ads.AdView facebookAdView;

    public final void loadFacebookBanner(View root){
        // Fixed 50 dp banner height, unlike the adaptive AdMob size.
        facebookAdView = new com.facebook.ads.AdView(context, AdConfig.fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = root.findViewById(R.id.banner_container);
        // Add the ad view to the layout
        adContainer.addView(facebookAdView);
        // Request an ad
        facebookAdView.loadAd();
        FacebookBannerListener adListener = new FacebookBannerListener(this, root);
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the display metrics read by loadAdMobBanner.
        this.activity = activity;
        this.context = activity;
        this.index = getArguments().getInt("index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_info, container, false);


        LinearLayout nativeAd = view.findViewById(R.id.startappnative);

        // The native ad container is shown when liveEnabled is null or is anything other than "1".
        // Any Throwable from ad setup is caught, so the info views are still found and the request
        // is still scheduled.
        try {
            if(AdConfig.liveEnabled != null){
                // "1" selects the Facebook banner
                if(AdConfig.liveEnabled.equals("1")) {
                    loadFacebookBanner(view);
                }else{
                    nativeAd.setVisibility(View.VISIBLE);
                }
            }else {
                nativeAd.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
        }

        matchView = view.findViewById(R.id.l_info_match);
        seriesView = view.findViewById(R.id.l_info_series);
        dateView = view.findViewById(R.id.l_info_date);
        timeView = view.findViewById(R.id.l_info_time);
        TextView tossView = view.findViewById(R.id.l_info_toss);
        TextView umpiresView = view.findViewById(R.id.l_info_umpires);
        TextView thirdumpireView = view.findViewById(R.id.l_info_3rdumpire);
        TextView refereeView = view.findViewById(R.id.l_info_referee);
        stadiumView = view.findViewById(R.id.l_info_stadium);
        cityView = view.findViewById(R.id.l_info_city);
        TextView countryView = view.findViewById(R.id.l_info_country);
        LinearLayout tosslayout = view.findViewById(R.id.l_info_tosslayout);
        progressBar = view.findViewById(R.id.live_info_progressbar);
        nullview = view.findViewById(R.id.live_info_notfound);

        android.os.Handler handler = new android.os.Handler();
        // The plain Handler binds to the looper of the thread running onCreateView. The task gets
        // this fragment and runs 500 ms after the view is returned, by which time progressBar and
        // the info text fields are already assigned.
        handler.postDelayed(new MatchRequestTask(this), 500);
        return view;
    }
}
