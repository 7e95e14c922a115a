/*
 * Tests the Home tab of MainActivity against the local server's LiveLine.json feed. start() can
 * write a config first, then builds the activity and stores it in main for the other helpers.
 * rows() idles until the adapter has the expected count and rows are laid out. row() scrolls one
 * position into view and returns its item view. The tests cover row text, reload and tab
 * switching, a feed that is not an array, the native ad fallback timing, and the LiveActivity
 * intent sent behind the loading dialog.
 */
package com.dalrania.ip9.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalrania.ip9.LiveActivity;
import com.dalrania.ip9.MainActivity;
import com.dalrania.ip9.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Set by start(); rows(), row(), home() and the intent checks all read from it, so each test
     * calls start() before them.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private RecyclerView rows(int count) {
        RecyclerView list = main.findViewById(R.id.home_match_recycler);
        // Both conditions are needed: the adapter count can be right before the RecyclerView has
        // laid out any child.
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == count
                && list.getChildCount() > 0, 15000));
        return list;
    }

    private View row(int position) {
        // Waits for three rows, the size of the served feed, so row() fits only the unmodified
        // feed.
        RecyclerView list = rows(3);
        // Scrolling first brings the row on screen, since findViewHolderForAdapterPosition returns
        // null for a position that has no laid-out holder.
        list.scrollToPosition(position);
        TestApp.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward by exactly millis, which lets the ad tests check
        // state between two timed steps.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private MainActivity start(String live) {
        // null leaves the config untouched; otherwise live and "0" go to TestApp.config before the
        // activity is built, so the activity is created with them.
        if (live != null) {
            TestApp.config(live, "0");
        }
        return main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeListsFeedMatchesAndReloadReplacesRows() throws Exception {
        start(null);
        View row = row(0);
        assertEquals("Chennai vs Mumbai, Match 21, T20 League 2024", text(row, R.id.series_name));
        assertEquals("7:30 PM", text(row, R.id.time_date));
        assertEquals("Chennai", text(row, R.id.team1_name));
        assertEquals("Mumbai", text(row, R.id.team2_name));
        assertEquals("Chennai need 40 runs in 22 balls", text(row, R.id.status));
        // The third feed entry has not started, so its status row reads Upcoming.
        assertEquals("Upcoming", text(row(2), R.id.status));
        assertEquals(View.GONE, main.findViewById(R.id.home_progressbar).getVisibility());
        JSONArray feed = new JSONArray(TestApp.read("LiveLine.json"));
        // Dropping the third entry and calling loadMatches must bring the adapter to two rows, so
        // a reload replaces rows rather than adding to them.
        feed.remove(2);
        TestApp.write("LiveLine.json", feed.toString());
        HomeFragment home = home();
        home.loadMatches();
        rows(2);
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // Leaving Home and coming back creates a new HomeFragment, as assertNotSame shows, and the
        // new fragment loads the two-entry feed again.
        nav.setSelectedItemId(R.id.shcedule);
        nav.setSelectedItemId(R.id.home);
        idleFor(100);
        assertNotSame(home, home());
        rows(2);
    }

    @Test
    public void feedThatIsNotAMatchArrayShowsErrorToast() throws Exception {
        // A JSON object where a match array is expected makes the load end with a toast starting
        // "Error: " and an adapter with no items.
        TestApp.write("LiveLine.json", "{\"error\":\"down\"}");
        start(null);
        assertTrue(TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 15000));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.home_match_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void nativeAdFallsBackFromAudienceNetworkToAdMobToStartAppBlock() {
        // Under config "1" the block stays hidden through 150 ms of looper time and is visible by
        // 250 ms; under "0" it is visible as soon as setup returns.
        View block = start("1").findViewById(R.id.startappnative);
        assertEquals(View.GONE, block.getVisibility());
        idleFor(150); // Audience Network answered no fill, AdMob native is loading
        assertEquals(View.GONE, block.getVisibility());
        idleFor(100);
        assertEquals(View.VISIBLE, block.getVisibility());
        assertEquals(View.VISIBLE, start("0").findViewById(R.id.startappnative).getVisibility());
    }

    @Test
    public void tapOpensLiveMatchBehindLoadingDialogOrAtOnce() throws Exception {
        JSONArray feed = new JSONArray(TestApp.read("LiveLine.json"));
        start("1");
        // Under config "1" a tap first shows a Loading... dialog, and LiveActivity is not started
        // while the interstitial requests are still running.
        row(0).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading...", shadowOf(dialog).getMessage().toString());
        idleFor(150); // Audience Network interstitial answered no fill, AdMob's is loading
        assertNull(shadowOf(main).peekNextStartedActivity());
        // By 250 ms the dialog is dismissed and LiveActivity has been started with the first feed
        // entry's extras.
        idleFor(100);
        assertFalse(dialog.isShowing());
        live(feed.getJSONObject(0), "Chennai vs Mumbai", false);
        // Under "0" the tap starts LiveActivity at once, here for the second entry, which is a
        // finished match.
        TestApp.config("0", "0");
        row(1).performClick();
        live(feed.getJSONObject(1), "Kolkata vs Delhi", true);
    }

    private void live(JSONObject match, String descp, boolean finished) throws Exception {
        // Each extra is checked against the feed entry; the boolean's default is the opposite of
        // the expected value, so a missing matchfinished extra fails the assert.
        Intent live = TestApp.started(main, LiveActivity.class);
        assertEquals(match.getInt("MatchId"), live.getIntExtra("matchid", 0));
        assertEquals(descp, live.getStringExtra("matchdescp"));
        assertEquals(finished, live.getBooleanExtra("matchfinished", !finished));
        assertEquals(match.getString("jsondata"), live.getStringExtra("liverundata"));
        assertEquals(match.getString("jsonruns"), live.getStringExtra("liverunrun"));
    }

    /**
     * Whatever fragment fragment_container holds now; after a tab switch this is a new instance.
     */
    private HomeFragment home() {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
