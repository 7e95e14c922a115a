package shared.config;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The remote ad config that SplashActivity fills, and the app's shared Volley queue.
 */
public class AdConfig {
    public static String appId;
    public static String bannerAdUnitId;
    public static String interstitialAdUnitId;
    public static String nativeAdUnitId;
    public static String fbBannerId;
    public static String fbInterstitialId;
    public static String fbNativeId;
    public static String startAppId;
    /**
     * Null until a config arrives; "1" turns on the Audience Network / AdMob paths.
     */
    public static String liveEnabled;
    public static String adsLink;

    public static RequestQueue requestQueue;

    public static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * One queue for the whole app, made on first use.
     */
    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = newRequestQueue(context);
        }
        return requestQueue;
    }

    public static void checkNotNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
