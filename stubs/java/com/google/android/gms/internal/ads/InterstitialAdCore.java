// Stand-in for the loader behind AdMob's InterstitialAd (InterstitialAd.a): every load answers
// "no fill" on the main looper to the listener set at that time; nothing is ever shown.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdListener;

public class InterstitialAdCore {
    private static final int ERROR_CODE_NO_FILL = 3;

    /** Set by InterstitialAd.setAdListener. */
    public AdListener listener;

    public void zza(AdRequestParams request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        }, 100);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
