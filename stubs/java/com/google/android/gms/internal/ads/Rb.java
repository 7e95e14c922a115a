// Stand-in for AdMob's internal UnifiedNativeAd, which the app casts a loaded ad to in order to
// read its icon (c, with the drawable in c.b). No ad is ever delivered, so there are no instances.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class Rb extends UnifiedNativeAd {
    public NativeAdImage c;
}
