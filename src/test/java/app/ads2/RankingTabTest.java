/*
 * Checks the Ranking tab against the local server. The points table loads when the tab opens. A
 * pull refresh then picks up a rewritten PointsTable.json. A second pull, after that file is
 * deleted, leaves the last good rows on screen. row() joins one list row's five cells with spaces,
 * using ScheduleTabTest's text helper.
 */
package app.ads2;

import static org.junit.Assert.*;

import android.view.View;
import com.dalrania.ip9.R;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class RankingTabTest {
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /**
     * Uses getChildAt, so i counts laid-out child views, not adapter positions; row 0 of the
     * served table reads "Chennai 7 5 2 10": team, played, won, lost, points.
     */
    static String row(RankingFragment ranking, int i) {
        View row = ranking.rankingList.getChildAt(i);
        return ScheduleTabTest.text(row, R.id.ranking_team) + " " + ScheduleTabTest.text(row, R.id.ranking_played) + " "
                + ScheduleTabTest.text(row, R.id.ranking_won) + " " + ScheduleTabTest.text(row, R.id.ranking_lost) + " "
                + ScheduleTabTest.text(row, R.id.ranking_points);
    }

    @Test
    public void pointsTableFromServerAndAgainOnPull() throws Exception {
        RankingFragment ranking = (RankingFragment) ScheduleTabTest.tab(R.id.ranking);
        assertEquals(View.VISIBLE, ranking.progressBar.getVisibility());
        // The progress bar is up until the eight served rows are laid out, and gone after.
        assertTrue(TestApp.idleUntil(() -> ranking.rankingList.getChildCount() == 8, 10000));
        assertEquals(View.GONE, ranking.progressBar.getVisibility());
        assertEquals("Chennai 7 5 2 10", row(ranking, 0));
        assertEquals("Punjab 7 1 6 2", row(ranking, 7));

        // Replaces the table with one team, so the pull must shrink the list from eight rows to
        // one and show the new numbers.
        TestApp.write("PointsTable.json", "[{\"Team\":\"Punjab\",\"Played\":8,\"Won\":2,\"Lost\":6,\"Points\":4}]");
        ScheduleTabTest.pull(ranking.swipeRefresh);
        assertTrue(TestApp.idleUntil(() -> !ranking.swipeRefresh.isRefreshing(), 10000));
        assertEquals(1, ranking.rankingList.getChildCount());
        assertEquals("Punjab 8 2 6 4", row(ranking, 0));

        // With the file gone, the refresh still ends, and the list keeps the single row from the
        // last successful load.
        Files.delete(TestApp.data.resolve("PointsTable.json"));
        ScheduleTabTest.pull(ranking.swipeRefresh);
        assertTrue(TestApp.idleUntil(() -> !ranking.swipeRefresh.isRefreshing(), 10000));
        assertEquals("Punjab 8 2 6 4", row(ranking, 0));
    }
}
