// Stand-in for the parameters of an AdMob AdRequest (AdRequest.a, AdRequest.Builder.a).
package com.google.android.gms.internal.ads;

public class AdRequestParams {
    /** Adds a test device; no ad is ever served, so nothing depends on it. */
    public void zzck(String deviceId) {
    }
}
