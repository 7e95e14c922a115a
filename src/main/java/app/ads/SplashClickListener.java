/*
 * Restarts the splash activity on click by finishing it and starting its own intent again. Both
 * transitions are set to 0, so no animation plays.
 */
package app.ads;

import android.view.View;

import com.dalrania.ip9.SplashActivity;

public class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0); 
    }
}
