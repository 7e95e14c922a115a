// Stand-in for AdMob's InterstitialAd: the app loads and shows it through `a`; it never fills.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.internal.ads.InterstitialAdCore;

public class InterstitialAd {
    public final InterstitialAdCore a = new InterstitialAdCore();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Also after a load was started: the listener is read when the answer is delivered. */
    public void setAdListener(AdListener listener) {
        a.listener = listener;
    }
}
