// Stand-in for AdMob's internal native-ad loader builder, as the app drives it: add the native-ad
// listener (zza(ac)), the options (zza(zzadu)) and the AdListener (zzb(jja)), then zzqf() gives
// what new AdLoader(context, ..) takes. No ad is ever delivered, so only the AdListener is kept.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.AdListener;

public class Tja {
    private AdListener adListener;

    Tja() {
    }

    public void zza(ac nativeAdListener) throws RemoteException {
    }

    public void zza(zzadu nativeAdOptions) throws RemoteException {
    }

    public void zzb(jja adListener) throws RemoteException {
        this.adListener = adListener.listener;
    }

    public AdListener zzqf() throws RemoteException {
        return adListener;
    }
}
