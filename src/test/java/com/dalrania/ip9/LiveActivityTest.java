/*
 * Tests LiveActivity, the match screen with INFO, LIVE and SCORECARD pages in a ViewPager. It is
 * built from the extras a Home row sends and fed by the local score server. Helpers build the
 * screen, act out a pull refresh and find a page's view by fragment class. They also tell which
 * page is shown and flatten TextViews into "|"-joined strings, so one assert covers many fields.
 * The tests cover tab switching, the interstitial and banner fallback with its 15 second wait,
 * each page's fields and the scorecard's innings split. Finished and missing matches, rotation,
 * and failed loads that must still end the loading state are covered too.
 */
package com.dalrania.ip9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.live.LiveScorecardFragment;
import app.ads2.LiveMatchFragment;
import com.dalrania.ip9.Fragment.LiveFragment.InfoFragment;
import com.facebook.ads.InterstitialAd;

import java.nio.file.Files;
import java.time.Duration;

import shared.config.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testsupport.TestApp;

/** The match screen as a Home row opens it, against the score server (match 101 live, 22 players). */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** The extras MatchClickListener puts. */
    private static ActivityController<LiveActivity> start(int id, String teams) {
        // matchfinished is true only for match 102, the finished match in the feed; the two
        // live-run extras are empty JSON objects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("matchfinished", id == 102).putExtra("matchdescp", teams).putExtra("matchid", id)
                .putExtra("liverundata", "{}").putExtra("liverunrun", "{}");
        // setup() takes the activity through create, start and resume, so the pager and its first
        // pages exist when the controller is returned.
        return Robolectric.buildActivity(LiveActivity.class, intent).setup();
    }

    private static LiveActivity open(int id, String teams) {
        return start(id, teams).get();
    }

    private static void pullToRefresh(SwipeRefreshLayout swipe) {
        // The same approach as ScheduleTabTest.pull, with ReflectionHelpers reading the private
        // mListener field.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    private static View page(LiveActivity a, Class<? extends Fragment> type) {
        // Searches every fragment the activity holds; if the pager has not yet created a page of
        // that type, this throws and fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The page the pager shows: FragmentPagerAdapter makes only its primary page's menu visible. */
    private static Class<?> current(LiveActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Besides the visible menu, the fragment's view must be a direct child of viewPager,
            // so fragments outside the pager are skipped.
            if (f.isMenuVisible() && f.getView() != null && f.getView().getParent() == a.viewPager) {
                return f.getClass();
            }
        }
        // Returns null when no page qualifies, which then fails any assertEquals against a class.
        return null;
    }

    private static String texts(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // The separator goes before every text but the first, and an empty TextView still
            // takes its slot, so texts "a", "" and "b" give "a||b".
            out.append(out.length() == 0 ? "" : "|").append(((TextView) root.findViewById(id)).getText());
        }
        return out.toString();
    }

    /** A scorecard row: batter|R|B|4s|6s|SR|how out. */
    private static String row(View root, int recycler, int i) {
        View item = ((RecyclerView) root.findViewById(recycler)).getChildAt(i);
        // Returns null until the RecyclerView has laid out row i, so tests can poll on it;
        // substring(1) drops the "|" that rowTexts puts before the first text.
        return item == null ? null : rowTexts(item, new StringBuilder()).substring(1);
    }

    /**
     * Walks the row depth-first and appends "|" plus each TextView's text, so cells come out in
     * layout order, not in any id order.
     */
    private static StringBuilder rowTexts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append('|').append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                rowTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void headerBackArrowAndTabsSwitchThePagerBothWays() {
        LiveActivity a = open(101, "Chennai vs Mumbai");
        assertEquals("Chennai vs Mumbai", texts(a.getWindow().getDecorView(), R.id.mchDesc));
        assertEquals("INFO", a.tabLayout.getTabAt(0).getText());
        assertEquals("LIVE", a.tabLayout.getTabAt(1).getText());
        assertEquals("SCORECARD", a.tabLayout.getTabAt(2).getText());
        assertEquals(InfoFragment.class, current(a));

        // Tapping a tab must move the pager, and moving the pager must move the tab selection, so
        // both directions are checked.
        a.tabLayout.getTabAt(2).view.performClick();
        TestApp.idle(200);
        assertEquals(LiveScorecardFragment.class, current(a));
        a.viewPager.setCurrentItem(1);
        TestApp.idle(200);
        assertEquals(1, a.tabLayout.getSelectedTabPosition());
        assertEquals(LiveMatchFragment.class, current(a));

        // The header's back arrow finishes the screen instead of changing the page.
        a.findViewById(R.id.live_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void withLiveAdsNoFillsReloadAndATabSwitchAfterFifteenSecondsTakesTheFallback() {
        TestApp.config("1", "");
        LiveActivity a = open(101, "Chennai vs Mumbai");
        InterstitialAd first = a.facebookInterstitialAd;
        // Audience Network no-fill -> AdMob -> no-fill -> the next Audience Network load, wait again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The chain got as far as an AdMob interstitial, and a fresh Audience Network object
        // replaced the first one within 300 ms.
        assertNotNull(a.adMobInterstitial);
        assertNotSame(first, a.facebookInterstitialAd);
        // adLoadPending stays false while a load cycle is still running.
        assertFalse(a.adLoadPending);
        // Each tab's banner went Audience Network -> AdMob -> StartApp layout.
        assertTrue(shown(page(a, InfoFragment.class), R.id.startappbannerlayout));
        assertTrue(shown(page(a, LiveMatchFragment.class), R.id.startappbannerlayout));

        // Without an AdMob id the chain stops at the first no-fill, so the 15 s wait runs out.
        AdConfig.interstitialAdUnitId = null;
        LiveActivity b = open(101, "Chennai vs Mumbai");
        // At 14.9 s the flag is still false; by 15.1 s the wait has run out and adLoadPending is
        // true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14_900));
        assertFalse(b.adLoadPending);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(b.adLoadPending);
        // No ad is ready, so the switch shows StartApp and moves the pager.
        b.tabLayout.getTabAt(2).view.performClick();
        assertEquals(2, b.viewPager.getCurrentItem());
    }

    @Test
    public void infoShowsDateTimeVenueTitleAndCity() {
        View info = page(open(101, "Chennai vs Mumbai"), InfoFragment.class);
        // INFO fills asynchronously, so the test polls on the city field before reading the rest.
        assertTrue(TestApp.idleUntil(() -> texts(info, R.id.l_info_city).length() > 0, 15_000));
        // The city is the venue's text after its comma: "Harbour Stadium, Mumbai" gives "Mumbai".
        assertEquals("14 Apr 2024|7:30 PM|Harbour Stadium, Mumbai|Match 21, T20 League 2024|Mumbai",
                texts(info, R.id.l_info_date, R.id.l_info_time, R.id.l_info_stadium, R.id.l_info_match, R.id.l_info_city));
        assertFalse(shown(info, R.id.live_info_progressbar));
    }

    @Test
    public void liveShowsTheScoreboardAndAChangedFileAfterPullToRefresh() throws Exception {
        View live = page(open(101, "Chennai vs Mumbai"), LiveMatchFragment.class);
        // LIVE fills asynchronously, so the test polls on the current run rate and then compares
        // whole groups of fields.
        assertTrue(TestApp.idleUntil(() -> texts(live, R.id.live_crr).length() > 0, 15_000));
        assertEquals("Chennai|Mumbai|Chennai need 40 runs in 22 balls", texts(live, R.id.live_team1_name, R.id.live_team2_name, R.id.live_score));
        assertEquals("Arun Pillai|45|30|5|2|Dev Kumar|12|9|1|0", texts(live, R.id.live_batsman1_name, R.id.live_batsman1_runs,
                R.id.live_batsman1_balls, R.id.live_batsman1_fours, R.id.live_batsman1_sixes, R.id.live_batsman2_name,
                R.id.live_batsman2_runs, R.id.live_batsman2_balls, R.id.live_batsman2_fours, R.id.live_batsman2_sixes));
        assertEquals("Ravi Menon|7.78|10.91|1 4 0 W 2 6|16.2|Chennai|127/3", texts(live, R.id.live_bowler_name,
                R.id.live_crr, R.id.live_rrr, R.id.live_last_balls, R.id.live_overs, R.id.live_batting_team, R.id.live_batting_runs));
        assertEquals("20 Over|158|160|45|47", texts(live, R.id.live_session_over, R.id.live_session_rate_a,
                R.id.live_session_rate_b, R.id.live_match_rate_a, R.id.live_match_rate_b));
        assertFalse(shown(live, R.id.live_progressbar));

        // The feed holds the two batsmen's runs as "45,12" and their balls as "30,9", so this
        // rewrite makes the first batsman 49 off 31.
        TestApp.write("LiveLine.json", TestApp.read("LiveLine.json").replace("45,12|30,9", "49,12|31,9"));
        SwipeRefreshLayout swipe = live.findViewById(R.id.swiperefresh_live);
        pullToRefresh(swipe);
        // Polls until the new runs appear; by then the spinner must be off.
        assertTrue(TestApp.idleUntil(() -> texts(live, R.id.live_batsman1_runs).equals("49"), 15_000));
        assertEquals("31", texts(live, R.id.live_batsman1_balls));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void scorecardShowsBothTeamsInningsRowsAndHeadersToggle() {
        LiveActivity a = open(101, "Chennai vs Mumbai");
        // Tapping the tab first brings the scorecard page into the pager before page() looks it
        // up.
        a.tabLayout.getTabAt(2).view.performClick();
        View card = page(a, LiveScorecardFragment.class);
        // Waits for the eleventh row of the second innings list and for the status line.
        assertTrue(TestApp.idleUntil(() -> row(card, R.id.inning2_card_recycler, 10) != null
                && texts(card, R.id.l_scorecard_status).length() > 0, 15_000));
        assertEquals("Chennai need 40 runs in 22 balls|Chennai|Mumbai",
                texts(card, R.id.l_scorecard_status, R.id.inning1_tname, R.id.inning2_tname));
        assertEquals("Sunil Reddy|41|32|4|1|128.12|c Imran Qureshi b Ravi Menon", row(card, R.id.inning1_card_recycler, 0));
        // 8 off 12 is 66.666…, shown as 66.66, so the strike rate is cut at two decimals rather
        // than rounded; 41 off 32 gives 128.12 the same way.
        assertEquals("Mahesh Gupta|8|12|1|0|66.66|c Karan Shah b Harsh Patil", row(card, R.id.inning1_card_recycler, 2));
        // With 0 balls the rate reads 0.0, and the how-out slot is empty.
        assertEquals("Vijay Nair|0|0|0|0|0.0|", row(card, R.id.inning1_card_recycler, 5));
        assertEquals("Karan Shah|38|27|4|2|140.74|c Dev Kumar b Vijay Nair", row(card, R.id.inning2_card_recycler, 0));
        assertEquals(11, ((RecyclerView) card.findViewById(R.id.inning1_card_recycler)).getAdapter().getItemCount());
        // 22 players: no second innings.
        assertFalse(shown(card, R.id.inn3_view_layout) || shown(card, R.id.inn3_click) || shown(card, R.id.inn4_click));
        assertFalse(shown(card, R.id.live_scorecard_notfound));

        // Each header toggles only its own list: one tap on each hides both, and a second tap on
        // inn1 shows it again.
        card.findViewById(R.id.inn1_click).performClick();
        card.findViewById(R.id.inn2_click).performClick();
        assertFalse(shown(card, R.id.inn1_view_layout) || shown(card, R.id.inn2_view_layout));
        card.findViewById(R.id.inn1_click).performClick();
        assertTrue(shown(card, R.id.inn1_view_layout));
    }

    /** 25 players show innings 3 and 4; the list splits at its middle and by each entry's inning. */
    @Test
    public void twentyFivePlayersShowTheSecondInnings() throws Exception {
        StringBuilder list = new StringBuilder();
        // Player i gets runs i, seqno i, 4 balls, and inning 1 for even i or 2 for odd i.
        for (int i = 0; i < 25; i++) {
            list.append(i == 0 ? "" : ",").append(String.format("{\"TeamName\":\"T\",\"PlayerName\":\"P%d\",\"PlayerImage\":\"\","
                    + "\"Runs\":%d,\"TeamSide\":\"S\",\"Balls\":4,\"four\":0,\"six\":0,\"seqno\":%d,\"outby\":\"o\","
                    + "\"inning\":%d,\"isnotout\":0}", i, i, i, i % 2 + 1));
        }
        // Replaces the served player list for match 101 before the screen opens.
        TestApp.write("players/101.json", "{\"Playerslist\":[" + list + "]}");
        LiveActivity a = open(101, "Chennai vs Mumbai");
        a.tabLayout.getTabAt(2).view.performClick();
        View card = page(a, LiveScorecardFragment.class);
        assertTrue(TestApp.idleUntil(() -> row(card, R.id.inning4_card_recycler, 0) != null, 15_000));
        assertTrue(shown(card, R.id.inn3_view_layout) && shown(card, R.id.inn3_click) && shown(card, R.id.inn4_click));
        // The second half starts at index 12. Inning-1 entries fill lists 1 and 2 from the first
        // and second halves, and inning-2 entries fill lists 3 and 4. So the first rows are P0,
        // P12, P1 and P13. Each rate is runs/4×100, so P13 gives 325.0.
        assertEquals("P0|0|4|0|0|0.0|o", row(card, R.id.inning1_card_recycler, 0));
        assertEquals("P12|12|4|0|0|300.0|o", row(card, R.id.inning2_card_recycler, 0));
        assertEquals("P1|1|4|0|0|25.0|o", row(card, R.id.inning3_card_recycler, 0));
        assertEquals("P13|13|4|0|0|325.0|o", row(card, R.id.inning4_card_recycler, 0));
        // Innings 3 and 4 reuse the two team names in the same order as innings 1 and 2.
        assertEquals("Chennai|Mumbai", texts(card, R.id.inning3_tname, R.id.inning4_tname));
    }

    /** Match 102: the city after the last ", ", a title without R.RR, bowler "0", and no players. */
    @Test
    public void finishedMatchRules() throws Exception {
        // Prefixing "Gate 3, " puts two commas in the venue, and the city must still be the part
        // after the last one.
        TestApp.write("LiveLine.json", TestApp.read("LiveLine.json").replace("Garden Arena, Kolkata", "Gate 3, Garden Arena, Kolkata"));
        LiveActivity a = open(102, "Kolkata vs Delhi");
        View info = page(a, InfoFragment.class);
        View live = page(a, LiveMatchFragment.class);
        assertTrue(TestApp.idleUntil(() -> texts(info, R.id.l_info_city).length() > 0
                && texts(live, R.id.live_crr).length() > 0, 15_000));
        assertEquals("Kolkata", texts(info, R.id.l_info_city));
        // Expected: run rate 8.05, an empty required rate, the bowler shown as "-", and the two
        // batsman names.
        assertEquals("8.05||-|Sam Rao|Nikhil Das", texts(live, R.id.live_crr, R.id.live_rrr, R.id.live_bowler_name,
                R.id.live_batsman1_name, R.id.live_batsman2_name));

        a.tabLayout.getTabAt(2).view.performClick();
        View card = page(a, LiveScorecardFragment.class);
        // The not-found view shows, and the first innings list has no rows.
        assertTrue(TestApp.idleUntil(() -> shown(card, R.id.live_scorecard_notfound), 15_000));
        assertEquals(0, ((RecyclerView) card.findViewById(R.id.inning1_card_recycler)).getAdapter().getItemCount());
    }

    /** Rotation: the system rebuilds each tab, and each keeps its match. */
    @Test
    public void recreatedScreenKeepsTheMatchOnEveryTab() {
        ActivityController<LiveActivity> screen = start(101, "Chennai vs Mumbai");
        // Visiting SCORECARD and then INFO means all three pages exist before recreate() rebuilds
        // the activity.
        screen.get().tabLayout.getTabAt(2).view.performClick();
        screen.get().tabLayout.getTabAt(0).view.performClick();
        screen.recreate();
        // After recreate() the controller returns the new activity, so every view is looked up
        // again from it.
        LiveActivity a = screen.get();
        View info = page(a, InfoFragment.class);
        View live = page(a, LiveMatchFragment.class);
        assertTrue(TestApp.idleUntil(() -> texts(info, R.id.l_info_city).length() > 0
                && texts(live, R.id.live_crr).length() > 0, 15_000));
        assertEquals("Mumbai|7.78", texts(info, R.id.l_info_city) + "|" + texts(live, R.id.live_crr));
        a.tabLayout.getTabAt(2).view.performClick();
        View card = page(a, LiveScorecardFragment.class);
        // The rebuilt scorecard still loads the same match, with Chennai as the first innings
        // team.
        assertTrue(TestApp.idleUntil(() -> texts(card, R.id.inning1_tname).equals("Chennai"), 15_000));
    }

    /** A match the feed lacks: INFO says so, and no tab keeps loading. */
    @Test
    public void matchMissingFromTheFeedStopsLoading() {
        LiveActivity a = open(999, "Pune vs Goa");
        View info = page(a, InfoFragment.class);
        View live = page(a, LiveMatchFragment.class);
        // Match 999 is not in the feed: INFO shows its not-found view, and both INFO and LIVE hide
        // their spinners.
        assertTrue(TestApp.idleUntil(() -> shown(info, R.id.live_info_notfound) && !shown(live, R.id.live_progressbar), 15_000));
        assertFalse(shown(info, R.id.live_info_progressbar));
    }

    /** One batsman at the crease, without "*", a title without "|", and a venue without a comma. */
    @Test
    public void oneBatsmanATitleWithoutPipeAndAVenueWithoutCity() throws Exception {
        // Four edits: a venue without a comma, a single batsman without "*", single runs and balls
        // values, and a required rate without its trailing "|".
        TestApp.write("LiveLine.json", TestApp.read("LiveLine.json").replace("Harbour Stadium, Mumbai", "Harbour Stadium")
                .replace("Arun Pillai* Dev Kumar", "Arun Pillai").replace("45,12|30,9", "45|30").replace("10.91|", "10.91"));
        LiveActivity a = open(101, "Chennai vs Mumbai");
        View info = page(a, InfoFragment.class);
        View live = page(a, LiveMatchFragment.class);
        assertTrue(TestApp.idleUntil(() -> texts(info, R.id.l_info_city).length() > 0 && !shown(live, R.id.live_progressbar), 15_000));
        // With no comma in the venue, the whole venue text is used as the city.
        assertEquals("Harbour Stadium", texts(info, R.id.l_info_city));
        // The absent second batsman leaves its name, runs and balls empty, shown as the run of
        // empty slots.
        assertEquals("Arun Pillai|45|30||||7.78|10.91", texts(live, R.id.live_batsman1_name, R.id.live_batsman1_runs,
                R.id.live_batsman1_balls, R.id.live_batsman2_name, R.id.live_batsman2_runs, R.id.live_batsman2_balls,
                R.id.live_crr, R.id.live_rrr));
    }

    /** A failed request, then a score with a missing key: the LIVE tab stops loading each time. */
    @Test
    public void failedOrUnreadableScoreStopsLoading() throws Exception {
        String feed = TestApp.read("LiveLine.json");
        // Deleting the feed makes the first request fail; the LIVE spinner must go away anyway,
        // and a pull on the failing feed must end too.
        Files.delete(TestApp.data.resolve("LiveLine.json"));
        View live = page(open(101, "Chennai vs Mumbai"), LiveMatchFragment.class);
        assertTrue(TestApp.idleUntil(() -> !shown(live, R.id.live_progressbar), 15_000));
        SwipeRefreshLayout swipe = live.findViewById(R.id.swiperefresh_live);
        pullToRefresh(swipe);
        assertTrue(TestApp.idleUntil(() -> !swipe.isRefreshing(), 15_000));

        // The score is a JSON string nested in the feed, hence the escaped quotes; renaming its
        // batsman key makes parsing fail, and the toast shows the JSON error after "Error: ".
        TestApp.write("LiveLine.json", feed.replace("\\\"batsman\\\"", "\\\"striker\\\""));
        pullToRefresh(swipe);
        assertTrue(TestApp.idleUntil(() -> !swipe.isRefreshing(), 15_000));
        assertEquals("Error: No value for batsman", ShadowToast.getTextOfLatestToast());
    }
}
