/*
 * Shows one match in three tabs (INFO, LIVE, SCORECARD) built from intent extras. When
 * AdConfig.liveEnabled is "1" it loads a Facebook interstitial and posts LiveEnableRunnable to run
 * 15 seconds later; scheduleFacebookReload repeats that same load-and-delay step for listeners
 * that hold the activity. Match ID, run data and description go into static fields, so they are
 * shared by every instance and survive the activity. A Google interstitial can also be loaded and
 * read back through loadAdMobInterstitial and getAdMobInterstitial.
 */
package com.dalrania.ip9;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import shared.config.AdConfig;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import app.matches.MatchPagerAdapter;
import app.ads.LiveCloseListener;
import app.ads.LiveTabSelectedListener;
import app.ads.LiveInterstitialListener;
import app.ads.LiveAdListener;
import app.ads.LiveEnableRunnable;

import com.google.android.gms.ads.AdRequest;

public class LiveActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Static and overwritten in each onCreate, so the most recently opened match wins.
     */
    public static int matchId;
    public static String liveRunData;
    public static String matchDescription;
    public InterstitialAd facebookInterstitialAd;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * This class only sets it to false, each time a Facebook load starts.
     */
    public boolean adLoadPending = false;
    /**
     * From the "matchfinished" extra, false when missing; passed on to the pager adapter.
     */
    public boolean matchFinished = false;

    public static com.google.android.gms.ads.InterstitialAd getAdMobInterstitial(LiveActivity liveActivity) {
        return liveActivity.adMobInterstitial;
    }

    /**
     * Same three steps as onCreate: load, clear adLoadPending, post LiveEnableRunnable after 15
     * seconds.
     */
    public static void scheduleFacebookReload(LiveActivity liveActivity) {
        liveActivity.facebookload();
        liveActivity.adLoadPending = false;
        // A no-argument Handler binds to the calling thread's Looper, so this must be called on a
        // thread that has one, usually the main thread.
        new Handler().postDelayed(new LiveEnableRunnable(liveActivity), 15000);
    }

    public void facebookload() {
        this.facebookInterstitialAd = new InterstitialAd(this, AdConfig.fbInterstitialId);
        LiveInterstitialListener interstitialAdListener = new LiveInterstitialListener(this);
        this.facebookInterstitialAd.loadAd(this.facebookInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // Any Throwable from ad setup is dropped so the match screen below is still built.
        try {
            if (AdConfig.liveEnabled != null && AdConfig.liveEnabled.equals("1")) {
                facebookload();
                this.adLoadPending = false;
                new Handler().postDelayed(new LiveEnableRunnable(this), 15000);
            }
        } catch (Throwable unused) {
        }
        // Defaults to 0 when the "matchid" extra is absent.
        matchId = getIntent().getIntExtra("matchid", 0);
        liveRunData = getIntent().getStringExtra("liverundata");
        getIntent().getStringExtra("liverunrun");
        this.matchFinished = getIntent().getBooleanExtra("matchfinished", false);
        matchDescription = getIntent().getStringExtra("matchdescp");
        ((TextView) findViewById(R.id.mchDesc)).setText(matchDescription);
        this.tabLayout = findViewById(R.id.live_tablyout);
        this.viewPager = findViewById(R.id.live_viewpager);
        findViewById(R.id.live_back).setOnClickListener(new LiveCloseListener(this));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("INFO"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("LIVE"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("SCORECARD"));
        // The page count comes from getTabCount, so all three tabs must be added before the
        // adapter is built.
        this.viewPager.setAdapter(new MatchPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount(), this, liveRunData, matchId, liveRunData, this.matchFinished));
        this.tabLayout.addOnTabSelectedListener(new LiveTabSelectedListener(this));
        // Moves the selected tab to match the page when the user swipes the pager.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    }

    public void loadAdMobInterstitial() {
        this.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        this.adMobInterstitial.setAdUnitId(AdConfig.interstitialAdUnitId);
        this.adMobInterstitial.loadAd(new AdRequest.Builder().build());
        // LiveAdListener gets this activity, which exposes the interstitial through
        // getAdMobInterstitial.
        this.adMobInterstitial.setAdListener(new LiveAdListener(this));
    }
}
