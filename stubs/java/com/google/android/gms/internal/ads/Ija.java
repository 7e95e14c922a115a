// Stand-in for AdMob's internal entry point the app reaches as Ija.a.c to start a native-ad
// loader builder: Ija.a.c.zzb(context, adUnitId, new Ue()).
package com.google.android.gms.internal.ads;

public class Ija {
    public static final Ija a = new Ija();

    public final AdLoaderBuilderFactory c = new AdLoaderBuilderFactory();

    private Ija() {
    }
}
