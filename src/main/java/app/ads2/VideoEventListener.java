package app.ads2;

import com.google.android.gms.ads.VideoController;

/**
 * Video events of the More screen's native ad need no handling.
 */
public class VideoEventListener extends VideoController.VideoLifecycleCallbacks {
    public VideoEventListener(NativeAdFragment fragment) {
    }

    @Override
    public void onVideoEnd() {
    }
}
