/*
 * Video lifecycle callbacks for a native ad's video; reaching the end triggers nothing.
 */
package app.ads;

import com.dalrania.ip9.LastActivity;

public class LastVideoListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    public LastVideoListener(LastActivity act) {

    }

    @Override
    public void onVideoEnd() {
    }
}
