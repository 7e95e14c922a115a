// Stand-in for AdMob's internal start-up entry, as the app calls it:
// Tka.zzqw().zza(context, appId, null). Start-up has nothing to do.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Tka {
    private Tka() {
    }

    public static Tka zzqw() {
        return new Tka();
    }

    public void zza(Context context, String appId, Object onInitialized) {
    }
}
