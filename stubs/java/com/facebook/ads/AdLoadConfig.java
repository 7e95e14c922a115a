// Stand-in for the Audience Network SDK's load configuration, built by
// ad.buildLoadAdConfig().withAdListener(listener).build() and passed to ad.loadAd(config).
// No ad is ever served: loading answers "No fill" to the listener on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdLoadConfig {
    private final AdListener listener;

    private AdLoadConfig(AdListener listener) {
        this.listener = listener;
    }

    /** Answers the load of {@code ad} with a "No fill" error, about as late as a real load. */
    void answerNoFill(final Ad ad) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> listener.onError(ad, new AdError("No fill")), 100);
        }
    }

    public static class Builder {
        private AdListener listener;

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoadConfig build() {
            return new AdLoadConfig(listener);
        }
    }
}
