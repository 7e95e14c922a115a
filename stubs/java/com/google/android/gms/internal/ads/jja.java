// Stand-in for AdMob's internal wrapper of an AdListener, passed to Tja.zzb(..).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public class jja {
    public final AdListener listener;

    public jja(AdListener listener) {
        this.listener = listener;
    }
}
