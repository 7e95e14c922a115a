/*
 * Hosts the main screen: onCreate puts HomeFragment into fragment_container and passes
 * bottom-navigation selections to MainNavigationListener, which gets this activity. The back key
 * is overridden to leave through LastActivity after a StartApp ad, or, when the config flags say
 * so, to start a Facebook interstitial load behind a progress dialog. Interstitials are kept in
 * public fields so the listener classes can reach them.
 */
package com.dalrania.ip9;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import shared.config.AdConfig;

import com.dalrania.ip9.Fragment.HomeFragment;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.ads.MainNavigationListener;
import app.ads.MainInterstitialListener;
import app.ads.MainAdListener;
import com.google.android.gms.ads.AdRequest;

public class MainActivity extends AppCompatActivity {

    public BottomNavigationView bottomNavigation;
    /**
     * Shown by facebookload; this class never dismisses it.
     */
    public ProgressDialog progressDialog = null;
    public InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    public static com.google.android.gms.ads.InterstitialAd getAdMobInterstitial(MainActivity mainActivity) {
        return mainActivity.adMobInterstitial;
    }

    public void facebookload() {
        this.progressDialog = ProgressDialog.show(this, "", "Loading...", true);
        this.facebookInterstitial = new InterstitialAd(getApplicationContext(), AdConfig.fbInterstitialId);
        MainInterstitialListener interstitialAdListener = new MainInterstitialListener(this);
        this.facebookInterstitial.loadAd(this.facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Returns false for a null fragment and leaves the back stack untouched; otherwise it replaces
     * the container content, records the change on the back stack and returns true.
     */
    public final boolean fragContainerShow(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.fragment_container, fragment);
        // add to the back stack without a name
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
        return true;
    }

    /**
     * onBackPressed never calls super, so the back key neither finishes this activity nor pops
     * fragments. Null liveEnabled shows a StartApp ad and opens LastActivity; adsLink "1" starts
     * the Facebook load instead; any other adsLink takes the StartApp path.
     */
    @Override
    public void onBackPressed() {
        if (AdConfig.liveEnabled == null) {
            StartAppAd.showAd(this);
            startActivity(new Intent(this, LastActivity.class));
        } else if (AdConfig.adsLink.equals("1")) {
            facebookload();
        } else {
            StartAppAd.showAd(this);
            startActivity(new Intent(this, LastActivity.class));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The first fragment also goes onto the back stack through fragContainerShow.
        fragContainerShow(new HomeFragment());
        this.bottomNavigation = findViewById(R.id.navigation);
        this.bottomNavigation.setOnNavigationItemSelectedListener(new MainNavigationListener(this));
    }

    public void loadAdMobInterstitial() {
        this.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        this.adMobInterstitial.setAdUnitId(AdConfig.interstitialAdUnitId);
        this.adMobInterstitial.loadAd(new AdRequest.Builder().build());
        // MainAdListener gets this activity, which exposes the interstitial through
        // getAdMobInterstitial.
        this.adMobInterstitial.setAdListener(new MainAdListener(this));
    }
}
