package com.dalrania.ip9.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.dalrania.ip9.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads2.HomeAdMobListener;
import app.ads2.HomeMatchesErrorListener;
import app.ads2.HomeMatchesResponseListener;
import app.ads2.HomeNativeAdListener;
import app.ads2.HomeRefreshTask;
import app.ads2.HomeUnifiedAdListener;
import app.ads2.HomeVideoCallback;
import app.cricket.model.MatchInfo;
import app.matches.MatchAdapter;

import shared.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the match list from the feed, one row per match, under a native ad chosen by
 * AdConfig.liveEnabled (Facebook, then AdMob, then the StartApp block).
 */
public class HomeFragment extends Fragment {

    public native String crickapp();
    public native String jsonr();
    public native String jsond();

    static {
        // Loads native-lib when the class is first loaded, so the native methods are bound before
        // any instance can call them.
        System.loadLibrary("native-lib");
    }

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

    /**
     * Shared with matchAdapter, which shows it by reference.
     */
    public List<MatchInfo> matchList = new ArrayList<>();
    public MatchAdapter matchAdapter;
    public LinearLayout progressBar;
    public NativeAd fbNativeAd;
    public UnifiedNativeAd admobNativeAd;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Any Throwable from ad setup is swallowed, so the list is still set up and loaded.
        try {
            // Only the exact string "1" loads the Facebook native ad; null or any other value
            // shows the StartApp block.
            if (AdConfig.liveEnabled != null) {
                if (AdConfig.liveEnabled.equals("1")) {
                    loadFbNative(view);
                } else {
                    LinearLayout startappnative = view.findViewById(R.id.startappnative);
                    startappnative.setVisibility(View.VISIBLE);
                }
            } else {
                LinearLayout startappnative = view.findViewById(R.id.startappnative);
                startappnative.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            // ad setup failures are ignored
        }

        progressBar = view.findViewById(R.id.home_progressbar);
        RecyclerView recyclerView = view.findViewById(R.id.home_match_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchAdapter = new MatchAdapter(getActivity(), matchList);
        recyclerView.setAdapter(matchAdapter);

        // Runs 500 ms after the view is returned, when the list views are in place.
        new Handler().postDelayed(new HomeRefreshTask(this), 500);
        return view;
    }

    /**
     * Replaces the rows with the feed's matches: the list is emptied here and
     * HomeMatchesResponseListener fills it. Does nothing once the fragment has no activity.
     */
    public void loadMatches() {
        if (getActivity() == null) {
            return;
        }
        matchList.clear();
        matchAdapter.notifyDataSetChanged();
        StringRequest request = new StringRequest(Request.Method.GET, crickapp(),
                new HomeMatchesResponseListener(this), new HomeMatchesErrorListener(this));
        AdConfig.getRequestQueue(getActivity()).add(request);
    }

    /**
     * Starts an asynchronous Facebook native load; HomeNativeAdListener renders it into view or
     * falls back to AdMob.
     */
    public final void loadFbNative(View view) {
        Log.e("MainActivity", "facebookNative:");
        fbNativeAd = new NativeAd(getContext(), AdConfig.fbNativeId);
        HomeNativeAdListener nativeAdListener = new HomeNativeAdListener(this, view);
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build());
    }

    public static UnifiedNativeAd getAdmobNativeAd(HomeFragment f) {
        return f.admobNativeAd;
    }

    public static UnifiedNativeAd setAdmobNativeAd(HomeFragment f, UnifiedNativeAd n) {
        f.admobNativeAd = n;
        return n;
    }

    /**
     * Builds one AdMob native ad loader for AdConfig.nativeAdUnitId: HomeUnifiedAdListener shows a
     * loaded ad, HomeAdMobListener shows the StartApp block on failure.
     */
    public static void loadAdmobNative(HomeFragment f, View view) {
        Context context = f.getContext();
        String nativeAdUnitId = AdConfig.nativeAdUnitId;
        AdConfig.checkNotNull(context, "context cannot be null");

        AdLoader.Builder builder = new AdLoader.Builder(context, nativeAdUnitId);

        HomeUnifiedAdListener loadListener = new HomeUnifiedAdListener(f, view);
        builder.forUnifiedNativeAd(loadListener);

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = optionsBuilder.build();
        builder.withNativeAdOptions(adOptions);

        HomeAdMobListener adListener = new HomeAdMobListener(f, view);
        builder.withAdListener(adListener);

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates the nativead layout into native_ad_container and fills it from the loaded
     * Facebook ad.
     */
    public static void populateFbNative(HomeFragment f, NativeAd nativeAd, View view) {
        // Unregister last ad
        nativeAd.unregisterView();

        NativeAdLayout nativeAdContainer = view.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(f.getContext());
        LinearLayout nativeAdView = (LinearLayout) inflater.inflate(R.layout.nativead, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(f.getContext(), nativeAd, nativeAdContainer);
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
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Binds a loaded AdMob native ad into adView; all asset views are registered and filled
     * before setNativeAd.
     */
    public static void populateAdmobAd(HomeFragment f, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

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

        adView.setNativeAd(nativeAd);

        // Video lifecycle callbacks are attached only when the ad has video content.
        VideoController vc = nativeAd.getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new HomeVideoCallback(f));
        }
    }
}
