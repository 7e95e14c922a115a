// Stand-in for AdMob's internal wrapper of native-ad options, passed to Tja.zza(..).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class zzadu {
    public zzadu(NativeAdOptions options) {
    }
}
