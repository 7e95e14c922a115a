// Stand-in for AdMob's AdRequest and its Builder; `a` holds the request's parameters.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.AdRequestParams;

public class AdRequest {
    public final AdRequestParams a;

    private AdRequest(AdRequestParams a) {
        this.a = a;
    }

    public static class Builder {
        public final AdRequestParams a = new AdRequestParams();

        public Builder addTestDevice(String deviceId) {
            a.zzck(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(a);
        }
    }
}
