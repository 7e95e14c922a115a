// Stand-in for AdMob's native AdLoader and its Builder: no native ad is ever delivered; each load
// answers "no fill" to the AdListener on the main looper, and isLoading() is true until then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    /** The error code of an answer without an ad. */
    static final int ERROR_CODE_NO_FILL = 3;

    private final AdListener listener;
    private boolean loading;

    private AdLoader(Context context, AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        loading = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loading = false;
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        }, 100);
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private final Context context;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        /** No ad is ever delivered, so this listener is never called. */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, listener);
        }
    }
}
