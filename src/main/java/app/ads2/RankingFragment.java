/*
 * Shows the teams' points table. The first request is posted to the main looper half a second
 * after the view is built, and a swipe or refresh() asks the server again. RankingResponseListener
 * and RankingErrorListener receive this fragment, and the rows and loading views bound in
 * onCreateView are what they change.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dalrania.ip9.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shared.config.AdConfig;

/**
 * The teams' points table from the score server, one row a team; refresh() asks again.
 */
public class RankingFragment extends Fragment {

    public String pointsTableUrl = "http://api.scoreboard.example/api/values/PointsTable";

    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public LinearLayout rankingList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking, container, false);

        swipeRefresh = view.findViewById(R.id.swiperefresh_ranking);
        progressBar = view.findViewById(R.id.ranking_progressbar);
        rankingList = view.findViewById(R.id.ranking_list);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        // With the 500 ms delay, RefreshTask runs after onCreateView has returned and the views
        // are already in place.
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshTask(this), 500L);

        return view;
    }

    /**
     * Asks the score server for the table; does nothing while the fragment is detached.
     */
    public void refresh() {
        // The request queue comes from the activity, so a detached fragment skips the request.
        if (getActivity() == null) {
            return;
        }
        StringRequest request = new StringRequest(Request.Method.GET, pointsTableUrl,
                new RankingResponseListener(this), new RankingErrorListener(this));
        AdConfig.getRequestQueue(getActivity()).add(request);
    }

    /**
     * Replaces all rows with one row a team, in the order given. Nothing changes unless the whole
     * table reads.
     */
    public final void showTable(JSONArray table) throws JSONException {
        LayoutInflater inflater = LayoutInflater.from(rankingList.getContext());
        // Rows are built into this array first. If any entry throws a JSONException, for example a
        // missing "Points" at index 3, rows 0 to 2 are dropped and the old list stays untouched.
        LinearLayout[] rows = new LinearLayout[table.length()];
        for (int i = 0; i < table.length(); i++) {
            JSONObject team = table.getJSONObject(i);
            LinearLayout row = (LinearLayout) inflater.inflate(R.layout.ranking_item, rankingList, false);
            ((TextView) row.findViewById(R.id.ranking_team)).setText(team.getString("Team"));
            ((TextView) row.findViewById(R.id.ranking_played)).setText(String.valueOf(team.getInt("Played")));
            ((TextView) row.findViewById(R.id.ranking_won)).setText(String.valueOf(team.getInt("Won")));
            ((TextView) row.findViewById(R.id.ranking_lost)).setText(String.valueOf(team.getInt("Lost")));
            ((TextView) row.findViewById(R.id.ranking_points)).setText(String.valueOf(team.getInt("Points")));
            rows[i] = row;
        }
        // An empty array clears the list and adds no rows.
        rankingList.removeAllViews();
        for (LinearLayout row : rows) {
            rankingList.addView(row);
        }
    }

    /**
     * Hides the progress bar and stops the swipe spinner; RankingErrorListener calls this after a
     * failed request.
     */
    public final void stopLoading() {
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }
}
