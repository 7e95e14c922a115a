/*
 * Tests WelcomeActivity's onboarding: three pages marked by dots, a Next button that turns into
 * Start on the last page, and a skip button. The tests also check that completion is remembered
 * for the next start. TestApp.startServer gives each test a fresh server and a cleared AdConfig.
 */
package com.dalrania.ip9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws IOException {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private static WelcomeActivity start() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /**
     * A page counts as shown when the pager is on it, its dot is white, the button reads as given,
     * and the skip button has the given visibility.
     */
    private static void assertPage(WelcomeActivity w, int page, String next, int skip) {
        assertEquals(page, w.viewPager.getCurrentItem());
        assertEquals(Color.WHITE, ((TextView) w.dotsLayout.getChildAt(page)).getCurrentTextColor());
        assertEquals(next, w.nextButton.getText().toString());
        assertEquals(skip, w.skipButton.getVisibility());
    }

    @Test
    public void nextMovesOnLastPageReadsStartAndStartOpensMain() {
        WelcomeActivity w = start();
        assertEquals(3, w.dotsLayout.getChildCount());
        w.nextButton.performClick();
        assertPage(w, 1, "Next", View.VISIBLE);
        w.nextButton.performClick();
        assertPage(w, 2, "Start", View.GONE);
        // Moving back by setCurrentItem must also restore "Next" and the skip button. So the label
        // and skip button follow page changes, not only clicks.
        w.viewPager.setCurrentItem(1);
        assertPage(w, 1, "Next", View.VISIBLE);
        w.nextButton.performClick();
        w.nextButton.performClick();
        TestApp.started(w, MainActivity.class);
        assertTrue(w.isFinishing());
    }

    @Test
    public void skipRecordsOnboardingSoALaterStartSkipsSlides() {
        WelcomeActivity w = start();
        w.skipButton.performClick();
        TestApp.started(w, MainActivity.class);
        // The second start, in the same test, sees the record left by the skip. It goes straight
        // to MainActivity and never builds the pager, so viewPager stays null.
        WelcomeActivity later = start();
        TestApp.started(later, MainActivity.class);
        assertTrue(later.isFinishing());
        assertNull(later.viewPager);
    }

    @Test
    public void liveOneEndsInMainThroughDialogAndInterstitialFallback() {
        // With live "1", skipping shows a progress dialog and starts nothing at once. Only after
        // the ad load gives up does it dismiss the dialog and open MainActivity.
        TestApp.config("1", "0");
        WelcomeActivity w = start();
        w.skipButton.performClick();
        assertTrue(w.progressDialog.isShowing());
        assertNull(shadowOf(w).getNextStartedActivity());
        assertTrue(TestApp.idleUntil(w::isFinishing, 10000));
        assertFalse(w.progressDialog.isShowing());
        TestApp.started(w, MainActivity.class);
    }
}
