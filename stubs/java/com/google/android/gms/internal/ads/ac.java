// Stand-in for AdMob's internal wrapper of a native-ad loaded-listener, passed to Tja.zza(..).
// No native ad is ever delivered, so the listener is never called.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ac {
    public ac(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
