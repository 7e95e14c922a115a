/*
 * Skip button handler that ends the welcome flow at once through
 * WelcomeActivity.completeOnboarding.
 */
package app.ads;

import android.view.View;

import com.dalrania.ip9.WelcomeActivity;

public class WelcomeSkipListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeSkipListener(WelcomeActivity activity) {
        this.activity = activity;
    }   @Override
    public void onClick(View v) {
        WelcomeActivity.completeOnboarding(activity);

    }
}
