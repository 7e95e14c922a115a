/*
 * When a java.util.Timer fires on its background thread, posts a SplashRunnable to the activity's
 * UI thread, so the expiry handling runs there.
 */
package app.ads;

import com.dalrania.ip9.SplashActivity;

import java.util.TimerTask;

public class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new SplashRunnable(this));
    }
}
