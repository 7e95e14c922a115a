/*
 * When the Volley request fails, logs the error, initialises the StartApp SDK with
 * AdConfig.startAppId, disables StartApp's splash ad, and clears the activity's waitForTimer flag.
 */
package app.ads;

import android.util.Log;

import shared.config.AdConfig;

import com.dalrania.ip9.SplashActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class VolleyErrorListener implements com.android.volley.Response.ErrorListener {
    public final SplashActivity activity;

    public VolleyErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("MainActivity","onErrorResponse: "+error.toString());
        StartAppSDK.init(activity, AdConfig.startAppId, true);
        StartAppAd.disableSplash();
        activity.waitForTimer = false;
    }
}
