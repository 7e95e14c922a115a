/*
 * Tests leaving MainActivity with the back button, which leads to LastActivity. Under the default
 * and "0" configs the exit screen's startappnative and startappbannerlayout views show at once.
 * Under "1","1" a Loading... dialog comes first, and both views appear only after a wait. The No
 * and Yes buttons are found by their text: No starts MainActivity, and Yes finishes the exit
 * screen.
 */
package com.dalrania.ip9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class LastActivityTest {
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void backWithoutAdsLinkOpensExitScreenWithStartApp() {
        // The same checks run with no config written and with the "0" config; the null pass skips
        // the config call.
        for (String live : new String[] {null, "0"}) {
            if (live != null) {
                TestApp.config(live, "0");
            }
            MainActivity main = main();
            main.onBackPressed();
            LastActivity last = TestApp.open(main, LastActivity.class);
            assertTrue(shown(last, R.id.startappnative));
            assertTrue(shown(last, R.id.startappbannerlayout));
        }
    }

    @Test
    public void backWithAdsLinkLoadsInterstitialThenExitScreenFallsBackToStartApp() {
        TestApp.config("1", "1");
        MainActivity main = main();
        main.onBackPressed();
        // Under this config the back press shows a Loading... dialog and starts nothing until the
        // interstitial step ends.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading...", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertTrue(TestApp.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 10000));
        assertFalse(dialog.isShowing());
        LastActivity last = TestApp.open(main, LastActivity.class);
        // On this path the exit screen's own startapp views start hidden, and both appear only
        // after further idling.
        assertFalse(shown(last, R.id.startappnative) || shown(last, R.id.startappbannerlayout));
        assertTrue(TestApp.idleUntil(() -> shown(last, R.id.startappnative)
                && shown(last, R.id.startappbannerlayout), 10000));
    }

    @Test
    public void noOpensMainAndYesLeaves() {
        MainActivity main = main();
        main.onBackPressed();
        LastActivity last = TestApp.open(main, LastActivity.class);
        button(last, "No").performClick();
        // No starts MainActivity but leaves LastActivity running; Yes then finishes it.
        TestApp.started(last, MainActivity.class);
        assertFalse(last.isFinishing());
        button(last, "Yes").performClick();
        assertTrue(last.isFinishing());
    }

    private static View button(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for views whose text matches; the assert requires exactly one,
        // so the wrong button cannot be clicked.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }
}
