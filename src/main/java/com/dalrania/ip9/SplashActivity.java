/*
 * Runs the startup screen: it sets up OneSignal and, when online, starts a 5-second
 * SplashTimerTask and sends a Volley POST for the app config. parseConfig copies the response
 * fields into static AdConfig fields that the other activities read later. waitForTimer links the
 * two: onTimerExpired moves on to WelcomeActivity only if the flag was already cleared. Offline,
 * it shows a tappable no-internet image and goes straight to WelcomeActivity. The request URL and
 * the JSON keys come from native methods in native-lib.
 */
package com.dalrania.ip9;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

import shared.config.AdConfig;

import com.facebook.ads.AudienceNetworkAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import app.ads.PackageParamsRequest;
import app.ads.NativeAdFragment;
import app.ads.SplashClickListener;
import app.ads.SplashTimerTask;
import app.ads.JsonResponseListener;
import app.ads.VolleyErrorListener;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    public Timer splashTimer;
    public RequestQueue requestQueue;
    public StringRequest configRequest;
    /**
     * Cleared by the offline path and by the non-live parseConfig paths; the live path leaves it
     * true and shows NativeAdFragment instead of moving on.
     */
    public boolean waitForTimer = true;

    /**
     * Static entry point for the timer task; it cancels the timer, then navigates and finishes
     * only when waitForTimer is false.
     */
    public static void onTimerExpired(SplashActivity activity) {
        activity.splashTimer.cancel();
        if (!activity.waitForTimer) {
            activity.startActivity(new Intent(activity, WelcomeActivity.class));
            activity.finish();
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline.
     */
    public boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Keep
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Verbose OneSignal logging goes to logcat, and no on-screen alert level is set.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(oneappid());
        setContentView(R.layout.activity_splash_activity);
        ((ProgressBar) findViewById(R.id.asas)).setIndeterminateDrawable(new d.f.a.a.a.c.j());
        if (isOnline()) {
            this.splashTimer = new Timer();
            this.splashTimer.schedule(new SplashTimerTask(this), 5000);
            this.requestQueue = AdConfig.newRequestQueue(this);
            // POST to the URL from stringFromJNI; the response and error listeners both get this
            // activity.
            this.configRequest = new PackageParamsRequest(this, Request.Method.POST, stringFromJNI(), new JsonResponseListener(this), new VolleyErrorListener(this));
            this.requestQueue.add(this.configRequest);
            // Return so the offline setup below runs only when there is no network.
            return;
        }
        findViewById(R.id.nointernetlayout).setVisibility(View.VISIBLE);
        ImageView imageView = findViewById(R.id.nointernet);
        Glide.with(this).load(R.drawable.nointernet).into(imageView);
        // SplashClickListener gets this activity, so tapping the image can act on it.
        imageView.setOnClickListener(new SplashClickListener(this));
        this.splashTimer = new Timer();
        this.splashTimer.schedule(new SplashTimerTask(this), 5000);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
        // Clearing the flag and cancelling the timer means the activity moves on to
        // WelcomeActivity now, not after five seconds.
        this.waitForTimer = false;
        this.splashTimer.cancel();
        if (!this.waitForTimer) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }

    public native String stringFromJNI();

    /**
     * Reads the array stored under the key from evbuemnDa. Every element overwrites the same
     * AdConfig fields, so with several elements the last one wins. A missing key makes getString
     * throw JSONException, which lands in the catch branch.
     */
    public void parseConfig(String responseJson) {
        try {
            JSONArray jsonArray = new JSONObject(responseJson).getJSONArray(evbuemnDa());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jSONObject = jsonArray.getJSONObject(i);
                AdConfig.appId = jSONObject.getString(appid());
                AdConfig.bannerAdUnitId = jSONObject.getString(gbanner());
                AdConfig.interstitialAdUnitId = jSONObject.getString(ginter());
                AdConfig.nativeAdUnitId = jSONObject.getString(gnative());
                AdConfig.fbBannerId = jSONObject.getString(fbbanner());
                AdConfig.fbInterstitialId = jSONObject.getString(fbinter());
                AdConfig.fbNativeId = jSONObject.getString(fbnative());
                AdConfig.startAppId = jSONObject.getString(startapp());
                // These three values are read and dropped, yet a missing key still throws and
                // sends parsing to the catch branch.
                jSONObject.getString(gameison());
                jSONObject.getString(qureca());
                jSONObject.getString(gamezope());
                AdConfig.liveEnabled = jSONObject.getString(live());
                AdConfig.adsLink = jSONObject.getString(adslink());
            }
            // With "1" it initializes the Google, Facebook and StartApp SDKs with the parsed IDs
            // and fades in NativeAdFragment, returning without clearing waitForTimer.
            if (AdConfig.liveEnabled.equals("1")) {
                MobileAds.initialize(this, AdConfig.appId);
                AudienceNetworkAds.initialize(this);
                StartAppSDK.init(this, AdConfig.startAppId, true);
                StartAppAd.disableSplash();
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.frameLayout, new NativeAdFragment(this));
                beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                beginTransaction.commit();
                return;
            }
            // This path starts StartApp with the ID from the native starAppId, not the parsed
            // AdConfig.startAppId.
            StartAppSDK.init(this, starAppId(), true);
            StartAppAd.disableSplash();
            this.waitForTimer = false;
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            StartAppSDK.init(this, starAppId(), true);
            StartAppAd.disableSplash();
            this.waitForTimer = false;
        }
    }


    /**
     * Each of these native methods returns a String that parseConfig uses as a JSON key; oneappid
     * instead supplies the OneSignal app ID.
     */
    public native String gameison();

    public native String gamezope();

    public native String adslink();

    public native String live();

    public native String starAppId();

    public native String appid();

    public native String fbnative();

    public native String fbinter();

    public native String startapp();

    public native String qureca();

    public native String evbuemnDa();

    public native String oneappid();

    public native String gbanner();

    public native String ginter();

    public native String fbbanner();

    public native String gnative();

    static {
        // Loaded in the static initializer so the native methods are bound before onCreate first
        // calls oneappid.
        System.loadLibrary("native-lib");
    }
}
