/*
 * Video lifecycle callbacks for the fragment's native ad video; the end of playback does nothing.
 */
package app.ads;

public class NativeVideoListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    public NativeVideoListener(NativeAdFragment owner) {

    }

    @Override
    public void onVideoEnd() {
    }
}
