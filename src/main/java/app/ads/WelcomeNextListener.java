/*
 * Next button handler for the welcome pager that either advances a page or ends onboarding.
 */
package app.ads;

import android.view.View;

import com.dalrania.ip9.WelcomeActivity;

public class WelcomeNextListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeNextListener(WelcomeActivity activity) {
        this.activity = activity;
    }   @Override
    public void onClick(View v) {
        // Example: with 3 layouts, a result of 1 or 2 moves the pager to that page, while 3 fails
        // the check and calls completeOnboarding.
        int current = WelcomeActivity.getItemOffset(activity, 1);
        if (current < WelcomeActivity.getLayouts(activity).length) {
            // move to next screen
            WelcomeActivity.getViewPager(activity).setCurrentItem(current);
        } else {
            WelcomeActivity.completeOnboarding(activity);
        }
    }
}
