// Stand-in for AdMob's NativeAdOptions and its Builder; the Builder's `e` holds the video options.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static class Builder {
        public VideoOptions e;

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
