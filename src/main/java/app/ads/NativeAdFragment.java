/*
 * Inflates a layout, sets a click handler on one of its views, and uses AdConfig.liveEnabled to
 * choose between requesting a Facebook native ad and revealing the StartApp native block. Loading
 * is asynchronous: loadFacebookAd and loadAdMobNative give their listener objects this fragment
 * and the inflated root view. The static bind helpers and the unifiedNativeAd accessors let other
 * classes reach the render methods and that field. Every ad request and inflation reads the shared
 * context field, so the constructor or onAttach must set it before any of them run.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import shared.config.AdConfig;

import com.dalrania.ip9.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that inflates the splash-continue layout and shows either a Facebook native ad or the
 * StartApp native block, chosen by AdConfig.liveEnabled.
 */
public class NativeAdFragment extends Fragment {
    /**
     * Set by renderFacebookAd to the container that the inflated ad layout is added into.
     */
    public NativeAdLayout adContainer;
    public LinearLayout nativeAdView;
    /**
     * Holds the ad from the latest loadFacebookAd call; each call replaces it.
     */
    public NativeAd facebookNativeAd;
    public Context context;
    /**
     * This class never assigns it directly; only the static getUnifiedNativeAd and
     * setUnifiedNativeAd helpers read and write it.
     */
    public UnifiedNativeAd unifiedNativeAd;

    /**
     * The context passed here, and then the one onAttach gets, is used for every ad request and
     * inflation below.
     */
    public NativeAdFragment(Context context) {
        this.context=context;
    }

    /**
     * Used when the system recreates the fragment; onAttach sets the context.
     */
    public NativeAdFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Starts an asynchronous Facebook native ad load for AdConfig.fbNativeId. The listener gets
     * this fragment and the root view, so the result can later be rendered into that view.
     */
    public final void loadFacebookAd(final View view){
        Log.e("MainActivity","facebookNative:");
        facebookNativeAd = new NativeAd(context, AdConfig.fbNativeId);
        NativeAdViewListener nativeAdListener = new NativeAdViewListener(this, view);
        facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig()
                    .withAdListener(nativeAdListener)
                    .build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("asfasdfasdf", "onCreateView: ");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.splash_coutinue85_applicaion, container, false);
        // Any throwable from the ad setup, such as a null view from findViewById, is swallowed, so
        // the click handler below is still set and the view is still returned.
        try{
            // A null liveEnabled and any value other than "1" both reach the StartApp branch; for
            // example "0" shows the startappnative block and requests no Facebook ad.
            if (AdConfig.liveEnabled != null) {
                if (AdConfig.liveEnabled.equals("1")){ // FACEBOOK ENABLED
                    loadFacebookAd(view);
                }else{ // STARTAPP ENABLED
                    LinearLayout ad = view.findViewById(R.id.startappnative);
                    ad.setVisibility(View.VISIBLE);
                }
            }else{ // STARTAPP ENABLED
                LinearLayout ad = view.findViewById(R.id.startappnative);
                ad.setVisibility(View.VISIBLE);
            }
        }catch (Throwable e){

        }
         // Attached after the try block, so it is set whichever ad branch ran or failed.
         view.findViewById(R.id.asas).setOnClickListener(new StartWelcomeListener(this));
        return view;
    }

    /**
     * Unregisters any views the ad was bound to before, inflates the ad layout into
     * native_ad_container, rebuilds the AdChoices slot, fills the text assets and then binds the
     * ad to the new views.
     */
    public final void renderFacebookAd(View view, NativeAd nativeAd) {
        nativeAd.unregisterView();
        adContainer = view.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, then added explicitly on the next line, so the returned
        // object is the ad layout itself and can be cast to LinearLayout.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.nativead, adContainer, false);
        adContainer.addView(nativeAdView);
        LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adContainer);
        // Clearing first leaves only one AdOptionsView in the slot when rendering runs more than
        // once on the same view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action. Its text is still set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as clickable. The media and
        // icon views are passed to the ad separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }



    /**
     * Static forwarder to renderFacebookAd for callers holding only the fragment.
     */
    public static void bindFacebookAd(NativeAdFragment f, View view, NativeAd nativeAd) {
        f.renderFacebookAd(view, nativeAd);
    }

    public static UnifiedNativeAd getUnifiedNativeAd(NativeAdFragment f) {
        return f.unifiedNativeAd;
    }

    /**
     * Returns the ad it stored, so a caller can assign and use it in one expression.
     */
    public static UnifiedNativeAd setUnifiedNativeAd(NativeAdFragment f, UnifiedNativeAd n) {
        f.unifiedNativeAd = n;
        return n;
    }

    public static void bindUnifiedAd(NativeAdFragment f, UnifiedNativeAd item, UnifiedNativeAdView view) {
        f.renderUnifiedAd(item, view);
    }

    /**
     * Registers each asset view with the UnifiedNativeAdView and then fills them. The headline is
     * always set, while the body, call to action, icon and advertiser are hidden when the ad lacks
     * them.
     */
    public final void renderUnifiedAd(UnifiedNativeAd item,
                              UnifiedNativeAdView view) {
        // Set the media view.
        view.setMediaView(view.findViewById(R.id.ad_media));

        // Set other ad assets.
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));

        ((TextView) view.getHeadlineView()).setText(item.getHeadline());

        // These assets may be missing, so check them before showing them.
        if (item.getBody() == null) {
            view.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            view.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) view.getBodyView()).setText(item.getBody());
        }

        if (item.getCallToAction() == null) {
            view.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            view.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) view.getCallToActionView()).setText(item.getCallToAction());
        }

        // A missing icon uses GONE, so its space collapses. The other optional assets use
        // INVISIBLE and keep their layout space.
        if (item.getIcon() == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(
                    item.getIcon().getDrawable());
            view.getIconView().setVisibility(View.VISIBLE);
        }

        if (item.getAdvertiser() == null) {
            view.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view.getAdvertiserView()).setText(item.getAdvertiser());
            view.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the native ad to the populated view.
        view.setNativeAd(item);

        // Get the video controller for the ad.
        com.google.android.gms.ads.VideoController vc = item.getVideoController();

        // Video lifecycle callbacks are attached only when the ad has video content; image-only
        // ads get none.
        if (vc.hasVideoContent()) {
            // Listen for video lifecycle events.
            vc.setVideoLifecycleCallbacks(new NativeVideoListener(this));
        }
    }

    /**
     * Builds an AdMob loader for AdConfig.nativeAdUnitId with default video options, a success
     * listener and a failure listener, each given the fragment and the view, then sends one
     * request.
     */
    public static void loadAdMobNative(NativeAdFragment nativeAdFragment, View view){
        // Taken from the fragment, so this must run after the constructor or onAttach has set the
        // context.
        Context context = nativeAdFragment.context;
        String AdUnitId = AdConfig.nativeAdUnitId;
        AdConfig.checkNotNull(context, "context cannot be null");
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, AdUnitId);
        NativeUnifiedAdListener unifiedAdListener = new NativeUnifiedAdListener(nativeAdFragment, view);
        adLoaderBuilder.forUnifiedNativeAd(unifiedAdListener);
        // Native ad options carrying default video options.
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        NativeAdOptions nativeAdOptions = adOptionsBuilder.build();
        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        NativeAdFailListener failListener = new NativeAdFailListener(nativeAdFragment, view);
        adLoaderBuilder.withAdListener(failListener);
        AdLoader adLoader = adLoaderBuilder.build();
        // Exactly one ad is requested per call; each call builds a fresh loader and fresh
        // listeners.
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
