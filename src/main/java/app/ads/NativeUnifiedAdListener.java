/*
 * Receives a loaded AdMob unified native ad for NativeAdFragment and stores it as the fragment's
 * current ad. It then renders the ad into native_main_container_setc within the fragment's view.
 * The previous ad is destroyed before being replaced. A googleads view inflated from owner.context
 * is filled by bindUnifiedAd and becomes the container's only child.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeUnifiedAdListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdFragment owner;
    public final View view;

    public NativeUnifiedAdListener(NativeAdFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
        Log.d("adss", "--------------------------------------------------google-clicked-------------------------------------");
        // The old ad is destroyed while still reachable, because setUnifiedNativeAd below
        // overwrites the reference.
        if (NativeAdFragment.getUnifiedNativeAd(owner) != null) {
            NativeAdFragment.getUnifiedNativeAd(owner).destroy();
        }
        NativeAdFragment.setUnifiedNativeAd(owner, unifiedNativeAd);
        LinearLayout linearLayout = view.findViewById(R.id.native_main_container_setc);
        linearLayout.setVisibility(View.VISIBLE);
        // Inflate a layout and add it to the parent ViewGroup.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(owner.context)
                .inflate(R.layout.googleads, null);
        // Populate the Native Ad view with the native ad assets.
        NativeAdFragment.bindUnifiedAd(owner, unifiedNativeAd, adView);
        // Clearing first leaves exactly one ad view in the container across repeated loads.
        linearLayout.removeAllViews();
        linearLayout.addView(adView);

    }
}
