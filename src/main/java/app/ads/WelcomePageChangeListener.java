/*
 * Keeps the welcome screen's controls in step with the pager. Each newly selected page redraws the
 * dots for that position, then sets the Next button text and the Skip button's visibility,
 * depending on whether the page is the last one.
 */
package app.ads;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalrania.ip9.WelcomeActivity;

public class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final WelcomeActivity activity;

    public WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }   @Override
    public void onPageSelected(int position) {
        WelcomeActivity.addDots(activity, position);
        // changing the next button text 'Next' / 'Start'
        if (position == WelcomeActivity.getLayouts(activity).length - 1) {
            // last page. make button text to Start
            WelcomeActivity.getNextButton(activity).setText("Start");
            // Example: with 4 layouts, position 3 is the last page, so Next reads Start and Skip
            // is hidden with GONE, taking no space.
            WelcomeActivity.getSkipButton(activity).setVisibility(View.GONE);
        } else {
            // still pages are left
            WelcomeActivity.getNextButton(activity).setText("Next");
            // Positions 0 to 2 land here, which restores Skip when the user swipes back from the
            // last page.
            WelcomeActivity.getSkipButton(activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
