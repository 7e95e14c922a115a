/*
 * Posted to the UI thread by SplashTimerTask; calls SplashActivity.onTimerExpired with that task's
 * activity.
 */
package app.ads;

import com.dalrania.ip9.SplashActivity;

public class SplashRunnable implements Runnable {
    public final SplashTimerTask timerTask;

    public SplashRunnable(SplashTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        SplashActivity.onTimerExpired(timerTask.activity);
    }
}
