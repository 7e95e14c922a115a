/*
 * Runs onboarding once. On a first launch it shows the slide pager with its dots and buttons,
 * whose listeners live in other classes and reach this activity's fields through the static
 * getters. A later launch, and the end of the slides, both go through completeOnboarding. That
 * method marks onboarding done and then opens MainActivity, either directly after a StartApp ad
 * or, with liveEnabled "1", only when the interstitial listeners start intent.
 */
package com.dalrania.ip9;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import shared.config.AdConfig;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.ads.WelcomeAdListener;
import app.ads.WelcomeInterstitialListener;
import app.ads.WelcomeNextListener;
import app.ads.WelcomePageChangeListener;
import app.ads.WelcomePrefs;
import app.ads.WelcomeSkipListener;

/**
 * Onboarding slides with dots, Next / Skip / Start. Completing it is recorded in WelcomePrefs, so a
 * later start skips the slides and goes straight on to MainActivity.
 */
public class WelcomeActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public Button skipButton;
    public Button nextButton;
    /**
     * Slide layout ids in page order; the array's length sets both the page count and the number
     * of dots.
     */
    public int[] layouts;
    public ProgressDialog progressDialog = null;
    /**
     * The screen the ad listeners open once the ad path is over.
     */
    public Intent intent;
    public InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    public static com.google.android.gms.ads.InterstitialAd getAdMobInterstitial(WelcomeActivity activity) {
        return activity.adMobInterstitial;
    }

    /**
     * Returns the index i pages from the current one; for example, current page 1 and i 1 give 2.
     * No bound check against layouts is made here.
     */
    public static int getItemOffset(WelcomeActivity activity, int i) {
        return activity.viewPager.getCurrentItem() + i;
    }

    public static int[] getLayouts(WelcomeActivity activity) {
        return activity.layouts;
    }

    public static ViewPager getViewPager(WelcomeActivity activity) {
        return activity.viewPager;
    }

    public static Button getNextButton(WelcomeActivity activity) {
        return activity.nextButton;
    }

    public static Button getSkipButton(WelcomeActivity activity) {
        return activity.skipButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A returning user leaves before setContentView, so none of the view fields are set on
        // that path.
        if (!new WelcomePrefs(this).isFirstTimeLaunch()) {
            completeOnboarding(this);
            return;
        }
        setContentView(R.layout.activity_welcome);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);
        layouts = new int[]{R.layout.welcome_slide1, R.layout.welcome_slide2, R.layout.welcome_slide3};
        // Dots for page 0 are drawn first, because the pager starts on page 0.
        addDots(this, 0);
        viewPager.setAdapter(new WelcomePagerAdapter(this));
        viewPager.addOnPageChangeListener(new WelcomePageChangeListener(this));
        skipButton.setOnClickListener(new WelcomeSkipListener(this));
        nextButton.setOnClickListener(new WelcomeNextListener(this));
    }

    /**
     * Rebuilds one dot per slide; the dot of the given page is drawn opaque, the others faded.
     */
    public static void addDots(WelcomeActivity activity, int position) {
        activity.dotsLayout.removeAllViews();
        // Draws one dot per layout, so a fourth slide layout adds a fourth dot with no other
        // change.
        for (int i = 0; i < activity.layouts.length; i++) {
            TextView dot = new TextView(activity);
            dot.setText("\u2022");
            dot.setTextSize(35);
            // 0x66FFFFFF is white with alpha 0x66, about 40 percent opaque.
            dot.setTextColor(i == position ? Color.WHITE : 0x66FFFFFF);
            activity.dotsLayout.addView(dot);
        }
    }

    /**
     * Records that onboarding is done and opens MainActivity: with liveEnabled "1" through the
     * progress dialog and the Facebook interstitial (its listeners start the intent), otherwise
     * after a StartApp ad.
     */
    public static void completeOnboarding(WelcomeActivity activity) {
        // The flag is cleared before any ad runs, so leaving during the ad still skips the slides
        // next time.
        new WelcomePrefs(activity).setFirstTimeLaunch(false);
        activity.intent = new Intent(activity, MainActivity.class);
        if (AdConfig.liveEnabled != null && AdConfig.liveEnabled.equals("1")) {
            activity.facebookload();
        } else {
            // The StartApp ad and MainActivity are started together, and finish removes this
            // activity so Back does not return to it.
            StartAppAd.showAd(activity);
            activity.startActivity(activity.intent);
            activity.finish();
        }
    }

    /**
     * Shows an indeterminate progress dialog while the interstitial loads; the listeners dismiss
     * it.
     */
    public void facebookload() {
        this.progressDialog = ProgressDialog.show(this, "", "Loading...", true);
        this.facebookInterstitial = new InterstitialAd(getApplicationContext(), AdConfig.fbInterstitialId);
        WelcomeInterstitialListener interstitialAdListener = new WelcomeInterstitialListener(this);
        this.facebookInterstitial.loadAd(this.facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Builds and loads an AdMob interstitial for AdConfig.interstitialAdUnitId; WelcomeAdListener
     * receives its events once it is attached.
     */
    public void loadAdMobInterstitial() {
        this.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        this.adMobInterstitial.setAdUnitId(AdConfig.interstitialAdUnitId);
        this.adMobInterstitial.loadAd(new AdRequest.Builder().build());
        this.adMobInterstitial.setAdListener(new WelcomeAdListener(this));
    }

    /**
     * One page per slide layout, inflated when the pager asks for it.
     */
    public static class WelcomePagerAdapter extends PagerAdapter {
        public final WelcomeActivity activity;

        public WelcomePagerAdapter(WelcomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates with attachToRoot false and then adds the page by hand, since
            // instantiateItem must both add the page to the container and return it.
            View view = LayoutInflater.from(activity).inflate(activity.layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return activity.layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page view the pager no longer needs; it is inflated again if the user
            // scrolls back.
            container.removeView((View) object);
        }
    }
}
