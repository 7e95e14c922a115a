/*
 * Parses the Volley string response for the home screen into one MatchInfo per array entry,
 * appending each to the fragment's matchList and notifying its adapter. Unlike the detail
 * listener, every JSON key name comes from a fragment method, so the fragment decides which fields
 * are read. Once the whole array parses, the progress bar is hidden; a JSON error shows a toast
 * instead.
 */
package app.ads2;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalrania.ip9.Fragment.HomeFragment;

import app.cricket.model.MatchInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeMatchesResponseListener implements com.android.volley.Response.Listener {
    public final HomeFragment fragment;

    public HomeMatchesResponseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        String s = (String) response;
        Log.e("asd", fragment.crickapp());
        try {
            Log.e("Tag", s);
            JSONArray matchesArray = new JSONArray(s);
            int count = matchesArray.length();
            int i;
            for (i = 0; i < count; ++i) {
                MatchInfo match = new MatchInfo();
                JSONObject matchJson = matchesArray.getJSONObject(i);
                // Each getString or getInt throws JSONException on a missing or mistyped key;
                // entries added before that stay in matchList, and the rest of the array is
                // skipped.
                match.title = matchJson.getString(fragment.Title());
                match.matchTime = matchJson.getString(fragment.Matchtime());
                match.venue = matchJson.getString(fragment.venue());
                match.result = matchJson.getString(fragment.Result());
                match.isFinished = matchJson.getInt(fragment.isfinished());
                matchJson.getInt(fragment.ispriority());
                match.teamA = matchJson.getString(fragment.TeamA());
                match.teamAImage = matchJson.getString(fragment.TeamAImage());
                match.teamB = matchJson.getString(fragment.TeamB());
                matchJson.getInt(fragment.seriesid());
                match.teamBImage = matchJson.getString(fragment.TeamBImage());
                match.imageUrl = matchJson.getString(fragment.ImgeURL());
                match.matchType = matchJson.getString(fragment.MatchType());
                match.matchDate = matchJson.getString(fragment.MatchDate());
                match.matchId = matchJson.getInt(fragment.MatchId());
                match.jsonData = matchJson.getString(fragment.jsond());
                match.jsonRuns = matchJson.getString(fragment.jsonr());
                this.fragment.matchList.add(match);
                // notifies the adapter's data observers
                this.fragment.matchAdapter.notifyDataSetChanged();
            }

            // Reached only when the whole array parsed; after a JSON error the progress bar keeps
            // its visibility.
            this.fragment.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.fragment.getContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
