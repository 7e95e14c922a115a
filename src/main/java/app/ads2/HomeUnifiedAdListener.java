/*
 * Receives a loaded Google unified native ad for the home fragment and stores it in the fragment
 * in place of any previous one. It inflates the googleads layout and has the fragment populate it.
 * The populated view becomes the only child of the native container.
 */
package app.ads2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.Fragment.HomeFragment;
import com.dalrania.ip9.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class HomeUnifiedAdListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final View view;
    public final HomeFragment fragment;

    public HomeUnifiedAdListener(HomeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
        Log.d("adss", "--------------------------------------------------google-clicked-------------------------------------");
        // The previously held ad is destroyed before being replaced, so the fragment keeps one
        // live ad object at a time.
        if (HomeFragment.getAdmobNativeAd(this.fragment) != null) {
            HomeFragment.getAdmobNativeAd(this.fragment).destroy();
        }
        HomeFragment.setAdmobNativeAd(this.fragment, unifiedNativeAd);
        LinearLayout nativeLayout = this.view.findViewById(R.id.native_main_container_setc);
        nativeLayout.setVisibility(View.VISIBLE);
        // Inflating with a null parent yields a detached view, attached below once removeAllViews
        // clears any view from an earlier load.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(this.fragment.getContext())
                .inflate(R.layout.googleads, null);
        HomeFragment.populateAdmobAd(this.fragment, unifiedNativeAd, adView);
        nativeLayout.removeAllViews();
        nativeLayout.addView(adView);
    }
}
