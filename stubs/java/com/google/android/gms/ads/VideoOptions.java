// Stand-in for AdMob's VideoOptions and its Builder (native ad video settings; nothing to set).
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions() {
    }

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
