/*
 * Fragment that inflates fragment_more, tries to show a native ad and attaches click listeners to
 * the moreapps, rateus and shareapp views. onCreateView loads a Facebook native ad only when
 * AdConfig.liveEnabled is "1", and otherwise reveals the startappnative layout. loadFacebookNative
 * sends Facebook load events to FacebookNativeAdListener, and renderFacebookAd, reached through
 * populateFacebookAd, puts a loaded ad into native_ad_container. loadGoogleNativeAd builds an
 * AdMob loader whose results go to UnifiedNativeAdLoadListener and MoreAdMobListener.
 * renderUnifiedAd, reached through populateUnifiedAd, binds a UnifiedNativeAd into a
 * UnifiedNativeAdView. The static accessors read and store unifiedNativeAd for code that holds
 * only the fragment.
 */
package app.ads2;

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

import com.dalrania.ip9.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import shared.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class NativeAdFragment extends Fragment {


  /**
   * Set on each Facebook render from the root view passed in, then used as the parent of the
   * inflated nativead layout.
   */
  public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;

    /**
     * The field keeps the ad instance referenced after loadFacebookNative returns, while the load
     * is still in progress.
     */
    public com.facebook.ads.NativeAd facebookNativeAd;

    public final void loadFacebookNative(View rootView) {

        Log.e("MainActivity","facebookNative:");
        facebookNativeAd = new com.facebook.ads.NativeAd(getContext(), AdConfig.fbNativeId);

        // The listener gets this fragment and the root view, so a loaded ad can be rendered into
        // this layout.
        FacebookNativeAdListener  facebookNativeAdListener= new FacebookNativeAdListener(this, rootView);

        facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig()
                .withAdListener(facebookNativeAdListener)
                .build());
    }

  @Override
  public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_more, container, false);

      // Catching Throwable lets the button listeners below still be attached and the view
      // returned, even if ad setup fails.
      try {

          // Only liveEnabled "1" loads the Facebook ad. Any other value, or null, shows
          // startappnative instead.
          if(AdConfig.liveEnabled!=null){
              // Only the exact string "1" selects Facebook. "true", " 1" or any other value falls
              // through to startappnative.
              if(AdConfig.liveEnabled.equals("1")){
                  loadFacebookNative(rootView);
              }else {
                  LinearLayout startappnative = rootView.findViewById(R.id.startappnative);
                  startappnative.setVisibility(View.VISIBLE);
              }

          }else {
              LinearLayout startappnative = rootView.findViewById(R.id.startappnative);
              startappnative.setVisibility(View.VISIBLE);
          }


      }catch (Throwable e){
          // ad setup failures are ignored
      }



        rootView.findViewById(R.id.moreapps).setOnClickListener(new RateAppClickListener(this));
        rootView.findViewById(R.id.rateus).setOnClickListener(new PlayStoreClickListener(this));
        rootView.findViewById(R.id.shareapp).setOnClickListener(new ShareClickListener(this));


        return rootView;
    }



    public static UnifiedNativeAd getUnifiedNativeAd(NativeAdFragment f) {
        return f.unifiedNativeAd;
    }

    /**
     * Returns the stored ad, so one call can both save it and pass it on.
     */
    public static UnifiedNativeAd setUnifiedNativeAd(NativeAdFragment f, UnifiedNativeAd n) {
        f.unifiedNativeAd = n;
        return n;
    }

    public UnifiedNativeAd unifiedNativeAd;

    /**
     * Builds one Google native ad loader for AdConfig.nativeAdUnitId. It registers the unified ad
     * listener, default video options and a MoreAdMobListener, then sends a single request.
     */
    public static void loadGoogleNativeAd(NativeAdFragment nativeAdFragment, View view) {

        Context context=nativeAdFragment.getContext();
        String googleNativeAdUnitId=AdConfig.nativeAdUnitId;
        AdConfig.checkNotNull(context, "context cannot be null");

        // Each call builds a new loader for AdConfig.nativeAdUnitId and sends exactly one request.
        AdLoader.Builder builder = new AdLoader.Builder(context, googleNativeAdUnitId);

        UnifiedNativeAdLoadListener loadListener = new UnifiedNativeAdLoadListener(nativeAdFragment, view);
        // The load listener receives the fragment and the target view, so it can bind the ad it
        // gets.
        builder.forUnifiedNativeAd(loadListener);

        // A VideoOptions built with no settings leaves every video option at the library default.
        VideoOptions videoOptions =
                new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = optionsBuilder.build();
        builder.withNativeAdOptions(adOptions);

        // Receives the loader's general ad events for the same fragment and view.
        MoreAdMobListener adListener = new MoreAdMobListener(nativeAdFragment, view);
        builder.withAdListener(adListener);

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

   /**
     * Renders the given Facebook {@link NativeAd} into the given view.
     */

    public static void populateFacebookAd(NativeAdFragment f,  NativeAd nativeAd, View view) {

        f.renderFacebookAd(nativeAd,view);

    }

    /**
     * Unregisters the ad, inflates nativead into native_ad_container, replaces the AdChoices view,
     * fills the text fields and registers the views for clicks.
     */
    public final void renderFacebookAd(NativeAd nativeAd, View view) {


        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.

        nativeAdContainer = view.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.nativead, nativeAdContainer, false);
        // addView appends, and the container is not cleared here, so each render adds one more
        // nativead layout.
        nativeAdContainer.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon =  nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle =  nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia =  nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext =  nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody =  nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel =  nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction =  nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable. The media and icon views are
        // passed to the registration separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }




    public final void renderUnifiedAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView){

         // Every asset view is registered on adView and filled before setNativeAd is called at the
         // end of the method.
         adView.setMediaView(adView.findViewById(R.id.ad_media));




        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.setStoreView(adView.findViewById(R.id.ad_store));

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));


        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        // A missing body, call to action or advertiser becomes INVISIBLE and keeps its space. A
        // missing icon becomes GONE, which collapses it.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);


        // Video callbacks are attached only when the ad has video content, and they report to this
        // fragment through VideoEventListener.
        VideoController vc = nativeAd.getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoEventListener(this));
        }
    }


    public static void populateUnifiedAd(NativeAdFragment f, UnifiedNativeAd nativeAd, UnifiedNativeAdView views) {

        f.renderUnifiedAd(nativeAd,views);

    }

}
