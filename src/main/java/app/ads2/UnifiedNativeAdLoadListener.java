package app.ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows a newly loaded AdMob native ad in the More screen's native_main_container_setc.
 */
public class UnifiedNativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdFragment fragment;
    public final View view;

    public UnifiedNativeAdLoadListener(NativeAdFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The previous ad is destroyed before the new one is stored, so one ad stays alive.
        if (NativeAdFragment.getUnifiedNativeAd(fragment) != null) {
            NativeAdFragment.getUnifiedNativeAd(fragment).destroy();
        }
        NativeAdFragment.setUnifiedNativeAd(fragment, unifiedNativeAd);
        LinearLayout container = view.findViewById(R.id.native_main_container_setc);
        container.setVisibility(View.VISIBLE);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.googleads, null);
        NativeAdFragment.populateUnifiedAd(fragment, unifiedNativeAd, adView);
        container.removeAllViews();
        container.addView(adView);
    }
}
