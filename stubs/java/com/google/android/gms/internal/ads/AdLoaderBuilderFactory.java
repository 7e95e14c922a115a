// Stand-in for the object at Ija.a.c, which makes native-ad loader builders (Tja).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdLoaderBuilderFactory {
    public Tja zzb(Context context, String adUnitId, Ue ue) {
        return new Tja();
    }
}
