// Stand-in for AdMob's InterstitialAd: every load answers "no fill" on the main looper to the
// listener set at that time; it never loads and never shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Also after a load was started: the listener is read when the answer is delivered. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdLoader.ERROR_CODE_NO_FILL);
            }
        }, 100);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
