/*
 * Gives the home fragment a video lifecycle callback whose end-of-video hook takes no action.
 */
package app.ads2;

import com.dalrania.ip9.Fragment.HomeFragment;

public class HomeVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    public HomeVideoCallback(HomeFragment fragment) {
        super();
    }

    @Override
    public void onVideoEnd() {
    }
}
