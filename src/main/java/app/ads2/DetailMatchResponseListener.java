/*
 * Turns the Volley string response, a JSON array of matches, into MatchInfo entries for the detail
 * fragment, keeping only those whose MatchId equals the fragment's matchId. The first kept entry's
 * jsondata text is parsed again as JSON, and its nested object supplies the team names, wickets,
 * score and bowler set on the fragment's views. The listener reads and writes fragment state
 * directly: matchId selects the entry and is then reset to 0, matches collects kept entries, and
 * label takes the bowler. Loading ends on success, on no match and on a JSON error.
 */
package app.ads2;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.cricket.model.MatchInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailMatchResponseListener implements com.android.volley.Response.Listener {
    public final LiveMatchFragment fragment;

    public DetailMatchResponseListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires the request to deliver a String body.
        String s = (String) response;
        try {
            JSONArray matchesArray = new JSONArray(s);
            int count = matchesArray.length();
            for (int i = 0; i < count; ++i) {
                MatchInfo match = new MatchInfo();
                JSONObject matchJson = matchesArray.getJSONObject(i);
                // Every array entry with this MatchId is appended, in array order.
                if (matchJson.getInt("MatchId") == this.fragment.matchId) {
                    Log.d("alex", "onResponse: -------------------" + this.fragment.matchId);
                    Log.d("alex", "onResponse: -------------------" + matchJson.getInt("MatchId"));
                    // A missing or mistyped key makes getString or getInt throw JSONException,
                    // which abandons the rest of the response for the catch below.
                    match.title = matchJson.getString("Title");
                    match.matchTime = matchJson.getString("Matchtime");
                    match.venue = matchJson.getString("venue");
                    match.result = matchJson.getString("Result");
                    match.isFinished = matchJson.getInt("isfinished");
                    matchJson.getInt("ispriority");
                    match.teamA = matchJson.getString("TeamA");
                    match.teamAImage = matchJson.getString("TeamAImage");
                    match.teamB = matchJson.getString("TeamB");
                    matchJson.getInt("seriesid");
                    match.teamBImage = matchJson.getString("TeamBImage");
                    match.imageUrl = matchJson.getString("ImgeURL");
                    match.matchType = matchJson.getString("MatchType");
                    match.matchDate = matchJson.getString("MatchDate");
                    match.matchId = matchJson.getInt("MatchId");
                    match.jsonData = matchJson.getString("jsondata");
                    match.jsonRuns = matchJson.getString("jsonruns");
                    this.fragment.matches.add(match);
                }
            }

            // With no matching entry there is nothing to show, so loading just stops.
            if (this.fragment.matches.isEmpty()) {
                this.fragment.stopLoading();
                return;
            }
            // This listener only appends to matches, so get(0) is the list's first entry, which
            // may predate this response if the list was not cleared elsewhere.
            Log.d("alex", "onResponse: -------------------" + this.fragment.matches.get(0).title);
            // The stored jsondata text must parse to an object holding a "jsondata" key; for
            // example {"jsondata":{...}} yields the inner object read below.
            JSONObject jsonData = new JSONObject(this.fragment.matches.get(0).jsonData).getJSONObject("jsondata");
            // Each key read from this object must be present, or the catch takes over.
            String batsman = jsonData.getString("batsman");
            jsonData.getString("s4");
            jsonData.getString("s6");
            jsonData.getString("ns4");
            jsonData.getString("ns6");
            String bowler = jsonData.getString("bowler");
            jsonData.getString("oversA");
            jsonData.getString("oversB");
            jsonData.getString("rateA");
            String score = jsonData.getString("score");
            jsonData.getString("sessionA");
            jsonData.getString("sessionB");
            jsonData.getString("sessionOver");
            String teamA = jsonData.getString("teamA");
            String teamB = jsonData.getString("teamB");
            jsonData.getString("totalballs");
            String title = jsonData.getString("title");
            String wicketA = jsonData.getString("wicketA");
            String wicketB = jsonData.getString("wicketB");
            jsonData.getString("cric_banner");
            jsonData.getString("cric_full_page");
            jsonData.getString("showfullpageadd");
            jsonData.getString("showbanner");
            jsonData.getString("appversion");
            jsonData.getString("Last6Balls");
            jsonData.getString("cricnetappversion");
            jsonData.getString("ipl2018appversion");
            // With matchId back at 0, a later response keeps only entries whose MatchId is 0
            // unless the fragment sets matchId again.
            this.fragment.matchId = 0;
            // extracts the run rates from the title; the values are not used
            if ("0/0".equals(wicketB)) {
                // The +5 skips the five characters of "C.RR:". If "C.RR:" is at index 10, the rate
                // starts at 15. A rate is cut only where its markers stand in order.
                int crrIndex = title.indexOf("C.RR:");
                int rrrIndex = title.indexOf("R.RR");
                int pipeIndex = title.indexOf("|");
                // Example: crrIndex 10, rrrIndex 20 and pipeIndex 30 cut 15 to 18 and 25 to 30; a
                // missing or out-of-order marker skips both cuts.
                if (crrIndex != -1 && crrIndex + 5 <= rrrIndex - 2 && rrrIndex + 5 <= pipeIndex) {
                    title.substring(crrIndex + 5, rrrIndex - 2);
                    title.substring(rrrIndex + 5, pipeIndex);
                }
            } else {
                int crrIndex = title.indexOf("C.RR:");
                int pipeIndex = title.indexOf("|");
                // Here only the current rate is cut, ending two characters before "|"; for example
                // crrIndex 4 and pipeIndex 15 give 9 to 13.
                if (crrIndex != -1 && crrIndex + 5 <= pipeIndex - 2) {
                    title.substring(crrIndex + 5, pipeIndex - 2);
                }
            }

            // Splits at "*". The second part starts two characters after the "*". Without "*"
            // there is nothing to split.
            int indstr = batsman.indexOf("*");
            if (indstr != -1) {
                batsman.substring(0, indstr);
                // Math.min keeps the start within bounds when "*" is among the last two
                // characters; "Ab*" has indstr 2, so the start is min(4, 3) = 3 and the part is
                // empty.
                batsman.substring(Math.min(indstr + 2, batsman.length()));
            }
            this.fragment.label = bowler;
            // A bowler of "0" is stored in label as "-".
            if ("0".equals(this.fragment.label)) {
                this.fragment.label = "-";
            }

            Log.d("sam", "bowler" + this.fragment.label);
            // The views take the nested object's teamA, teamB, wicketA, wicketB and score, not the
            // outer TeamA and TeamB fields.
            this.fragment.team1NameView.setText(teamA);
            this.fragment.team2NameView.setText(teamB);
            this.fragment.team1ScoreView.setText(wicketA);
            this.fragment.team2ScoreView.setText(wicketB);
            this.fragment.statusView.setText(score);
            // The spinner and refresh indicator are cleared here, or by the catch.
            this.fragment.progressBar.setVisibility(View.GONE);
            this.fragment.swipeRefresh.setRefreshing(false);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.fragment.getContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
            this.fragment.stopLoading();
        }
    }
}
