/*
 * Tests the schedule tab and provides helpers that the other tab tests reuse. tab() opens
 * MainActivity on a bottom-navigation item, pull() acts out a finished swipe, and text() reads a
 * TextView in a row. The schedule list appears half a second after the tab opens, and again after
 * a pull. Under the live config the banner falls through to startappbannerlayout. Native ads added
 * to nativeAds are placed at every sixteenth position of matches. The local server runs for each
 * test.
 */
package app.ads2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalrania.ip9.MainActivity;
import com.dalrania.ip9.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTabTest {
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** MainActivity with the tab chosen in the bottom navigation, as a user taps it. */
    static Fragment tab(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(item);
        // Idling the main looper lets the fragment transaction from the selection run, so
        // findFragmentById returns the new tab's fragment rather than the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** What a finished pull gesture does: the spinner turns and the layout's listener is told. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // mListener is private in SwipeRefreshLayout, so reflection fetches the listener the
        // fragment registered; calling it directly skips the touch handling a real swipe needs.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, as the gesture would, so the test can later check that
        // the fragment's refresh turned it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Shared by the delayed-load and pull paths: the adapter holds 60 matches, and the first
     * laid-out row shows the opening fixture's label, venue, time and both team icons.
     */
    static void assertFirstMatch(RecyclerView list) {
        assertEquals(60, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("April 9,", text(row, R.id.match_label));
        assertEquals("Venue:  Chennai", text(row, R.id.match_venue));
        assertEquals("April 9, Friday, 7:30 PM\tIST", text(row, R.id.match_time));
        // Drawables cannot be compared by content here, so the shadow reports which resource id
        // each icon was created from.
        assertEquals(R.drawable.micon, shadowOf(((ImageView) row.findViewById(R.id.team1_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.rcbion, shadowOf(((ImageView) row.findViewById(R.id.team2_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void scheduleShowsAfterHalfASecondAndOnPullWithStartAppBanner() throws Exception {
        RecentMatchFragment schedule = (RecentMatchFragment) tab(R.id.shcedule);
        View view = schedule.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.startappbannerlayout).getVisibility());
        // No adapter yet: the list is filled only by work posted with a delay on the main looper,
        // and the progress bar shows meanwhile.
        assertNull(schedule.matchRecycler.getAdapter());
        assertEquals(View.VISIBLE, schedule.progressBar.getVisibility());

        // Advancing the looper clock by exactly 500 ms releases the delayed load and hides the
        // progress bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, schedule.progressBar.getVisibility());
        assertFirstMatch(schedule.matchRecycler);

        pull(schedule.swipeRefresh);
        // After 200 ms of idling the spinner is off, and the same first row is shown again.
        TestApp.idle(200);
        assertFalse(schedule.swipeRefresh.isRefreshing());
        assertFirstMatch(schedule.matchRecycler);
    }

    @Test
    public void liveConfigFallsFromAudienceNetworkToAdMobToStartAppBanner() {
        // Under this config startappbannerlayout starts hidden and banner_container already holds
        // one child; the layout shows only after the earlier banner requests give way, leaving an
        // AdView in adContainer.
        TestApp.config("1", "0");
        RecentMatchFragment schedule = (RecentMatchFragment) tab(R.id.shcedule);
        View view = schedule.getView();
        View startApp = view.findViewById(R.id.startappbannerlayout);
        assertEquals(View.GONE, startApp.getVisibility());
        assertEquals(1, ((android.view.ViewGroup) view.findViewById(R.id.banner_container)).getChildCount());

        assertTrue(TestApp.idleUntil(() -> startApp.getVisibility() == View.VISIBLE, 10000));
        assertTrue(schedule.adContainer.getChildAt(0) instanceof AdView);
        // On this path the list is not tied to a fixed 500 ms delay, so the test polls for the
        // adapter instead of stepping the clock.
        assertTrue(TestApp.idleUntil(() -> schedule.matchRecycler.getAdapter() != null, 10000));
        assertFirstMatch(schedule.matchRecycler);
    }

    /**
     * A stub native ad that answers only its headline and returns null for every other field; the
     * ad row's ad_headline view is checked against it below.
     */
    static UnifiedNativeAd ad(String headline) {
        return new UnifiedNativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return null; }
            public String getCallToAction() { return null; }
            public String getAdvertiser() { return null; }
            public NativeAd.Image getIcon() { return null; }
            public VideoController getVideoController() { return null; }
            public void destroy() { }
        };
    }

    @Test
    public void nativeAdsAreSpreadThroughTheSchedule() {
        RecentMatchFragment schedule = (RecentMatchFragment) tab(R.id.shcedule);
        assertTrue(TestApp.idleUntil(() -> schedule.matchRecycler.getAdapter() != null, 10000));
        RecyclerView.Adapter adapter = schedule.matchRecycler.getAdapter();
        // With nativeAds still empty the call inserts nothing, so the count stays at 60.
        RecentMatchFragment.addNativeAdsToMatches(schedule);
        assertEquals(60, adapter.getItemCount());

        // Four ads into 60 matches: one goes at each multiple of 16, so the ads sit at 0, 16, 32
        // and 48, and the list grows to 64 items.
        for (int i = 0; i < 4; i++) {
            schedule.nativeAds.add(ad("Ad " + i));
        }
        RecentMatchFragment.addNativeAdsToMatches(schedule);
        // The insertion changes the list behind the adapter, so the adapter must be told before
        // rows rebind and the new count is laid out.
        adapter.notifyDataSetChanged();
        TestApp.idle(200);
        assertEquals(64, adapter.getItemCount());
        for (int i = 0; i < 64; i++) {
            Object item = schedule.matches.get(i);
            assertEquals("position " + i, i % 16 == 0, item instanceof UnifiedNativeAd);
        }
        assertEquals("Ad 0", text(schedule.matchRecycler.getChildAt(0), R.id.ad_headline));
        assertEquals("April 9,", text(schedule.matchRecycler.getChildAt(1), R.id.match_label));
        // Ads keep their order and identity: the fourth ad object itself sits at position 48.
        assertSame(schedule.nativeAds.get(3), schedule.matches.get(48));
    }
}
