/*
 * Runnable that sets LiveActivity.adLoadPending, the flag LiveTabSelectedListener checks before
 * showing an interstitial on a tab change.
 */
package app.ads;

import com.dalrania.ip9.LiveActivity;

public class LiveEnableRunnable implements Runnable {
    public final LiveActivity activity;

    public LiveEnableRunnable(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adLoadPending = true;
    }
}
