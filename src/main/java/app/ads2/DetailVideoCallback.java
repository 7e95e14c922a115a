/*
 * Supplies a video lifecycle callback whose only overridden hook, the end of a video, takes no
 * action.
 */
package app.ads2;

public class DetailVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    public DetailVideoCallback(LiveMatchFragment fragment) {
        super();
    }

    @Override
    public void onVideoEnd() {
    }
}
