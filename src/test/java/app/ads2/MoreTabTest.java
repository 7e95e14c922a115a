/*
 * Checks the More tab's three rows once the native ad chain has ended. The test waits until the
 * startappnative block is shown, then clicks the more-apps, rate and share rows in turn. After
 * each click it reads the started intent back from the activity's shadow. The local server is
 * started before the test and stopped after it, so the tab's requests have something to reach.
 */
package app.ads2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.dalrania.ip9.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    static final String PAGE = "https://play.google.com/store/apps/details?id=com.dalrania.ip9";

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void rowsOpenStorePagesAndShareAfterTheNativeAdChain() {
        // Under this config the startappnative block starts hidden and appears only at the end of
        // the ad chain, so the test polls for up to ten seconds of idling.
        TestApp.config("1", "0");
        NativeAdFragment more = (NativeAdFragment) ScheduleTabTest.tab(R.id.more);
        View view = more.getView();
        View startApp = view.findViewById(R.id.startappnative);
        assertEquals(View.GONE, startApp.getVisibility());
        assertTrue(TestApp.idleUntil(() -> startApp.getVisibility() == View.VISIBLE, 10000));

        view.findViewById(R.id.moreapps).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // intent started by the click just before it.
        Intent next = shadowOf(more.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // More apps opens the market: scheme, while rate and share both use the web store page
        // held in PAGE.
        assertEquals("market://details?id=com.dalrania.ip9", next.getDataString());

        view.findViewById(R.id.rateus).performClick();
        next = shadowOf(more.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(PAGE, next.getDataString());

        view.findViewById(R.id.shareapp).performClick();
        next = shadowOf(more.getActivity()).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser, so the plain-text send is read from the
        // chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        Intent share = next.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
