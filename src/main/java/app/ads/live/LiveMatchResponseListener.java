package app.ads.live;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the LiveLine feed for the scorecard: the entry whose MatchId equals fragment.matchId gives
 * the innings team names (TeamA bats first in innings 1 and 3, TeamB in innings 2 and 4) and the
 * status line (Result).
 */
public class LiveMatchResponseListener implements Response.Listener {

    public final LiveScorecardFragment fragment;

    public LiveMatchResponseListener(LiveScorecardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONArray jsonArray = new JSONArray((String) response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject match = jsonArray.getJSONObject(i);
                if (match.getInt("MatchId") == fragment.matchId) {
                    String teamA = match.getString("TeamA");
                    String teamB = match.getString("TeamB");
                    fragment.inning1TeamName.setText(teamA);
                    fragment.inning2TeamName.setText(teamB);
                    fragment.inning3TeamName.setText(teamA);
                    fragment.inning4TeamName.setText(teamB);
                    fragment.scorecardStatus.setText(match.getString("Result"));
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
