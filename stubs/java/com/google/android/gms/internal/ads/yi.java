// Stand-in for AdMob's internal logger, as the app calls it when setting up a native-ad loader.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class yi {
    private static final String TAG = "Ads";

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
