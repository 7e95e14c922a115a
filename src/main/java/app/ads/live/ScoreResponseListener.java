/*
 * Success listener for the live-score request. It parses the response as a JSON array, appends
 * each entry whose MatchId equals the fragment's requestId to matches, and renders the first
 * match. Rendering loads both team logos through Glide and parses the nested jsondata and jsonruns
 * strings. It also splits the title, batsman and oversB texts before writing the results into the
 * LiveMatchFragment's views and text fields. An empty result or any JSONException ends in
 * stopLoading, the same call ScoreErrorListener makes.
 */
package app.ads.live;

import app.ads2.LiveMatchFragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.cricket.model.LiveScore;
import app.cricket.model.MatchInfo;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.dalrania.ip9.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreResponseListener implements Response.Listener {

    public final LiveMatchFragment fragment;

    public ScoreResponseListener(LiveMatchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a String. Another type throws ClassCastException,
        // which the JSONException catch does not handle.
        String res = (String) response;
        try {


            JSONArray jsonArray = new JSONArray(res);
            for (int i = 0; i < jsonArray.length(); i++) {
                MatchInfo m = new MatchInfo();


                // A non-object element throws JSONException and aborts the whole response, even if
                // an earlier entry already matched.
                JSONObject j1 = jsonArray.getJSONObject(i);

                // Matches are appended and not cleared here. Everything below reads get(0).
                if (j1.getInt("MatchId") == fragment.requestId) {

                    Log.d("ScoreLog", "onResponse: --------2-----------"+fragment.requestId);

                    Log.d("ScoreLog", "onResponse: --------3-----------"+j1.getInt("MatchId"));
                    m.setTitle(j1.getString("Title"));
                    m.setMatchtime(j1.getString("Matchtime"));
                    m.setVenue(j1.getString("venue"));
                    m.setResult(j1.getString("Result"));
                    m.setIsfinished(j1.getInt("isfinished"));
                    m.setIspriority(j1.getInt("ispriority"));
                    m.setTeamA(j1.getString("TeamA"));
                    m.setTeamAImage(j1.getString("TeamAImage"));
                    m.setTeamB(j1.getString("TeamB"));
                    m.setSeriesid(j1.getInt("seriesid"));
                    m.setTeamBImage(j1.getString("TeamBImage"));
                    m.setImgeURL(j1.getString("ImgeURL"));
                    m.setMatchType(j1.getString("MatchType"));
                    m.setMatchDate(j1.getString("MatchDate"));
                    m.setMatchId(j1.getInt("MatchId"));
                    m.setJsondata(j1.getString("jsondata"));
                    m.setJsonruns(j1.getString("jsonruns"));
                    fragment.matches.add(m);
                }

            }
            // With no matching entry there is nothing to show, so loading just stops.
            if (fragment.matches.isEmpty()) {
                fragment.stopLoading();
                return;
            }

            Log.d("ScoreLog", "onResponse: -------4------------"+fragment.matches.get(0).getTitle());

            // The logo URL is plain concatenation: ImgeURL "img/" with TeamAImage "a.png" loads
            // "img/a.png". The floader drawable shows until the image arrives.
            Glide.with(fragment.context).load(fragment.matches.get(0).getImgeURL() + fragment.matches.get(0).getTeamAImage())
                    .placeholder(R.drawable.floader)
                    .into(fragment.team1Icon);
            Glide.with(fragment.context).load(fragment.matches.get(0).getImgeURL() + fragment.matches.get(0).getTeamBImage())
                    .placeholder(R.drawable.floader)
                    .into(fragment.team2Icon);
            fragment.team1Name.setText(fragment.matches.get(0).getTeamA());
            fragment.team2Name.setText(fragment.matches.get(0).getTeamB());

            // jsondata is itself a JSON string whose object nests the fields under a "jsondata"
            // key. Every getString below throws if its key is absent, so each listed key must be
            // present.
            JSONObject jsObj = new JSONObject(fragment.matches.get(0).getJsondata());
            JSONObject jsonData = jsObj.getJSONObject("jsondata");
            LiveScore score=new LiveScore();


            score.setBatsman(jsonData.getString("batsman"));
            score.setS4(jsonData.getString("s4"));
            score.setS6(jsonData.getString("s6"));
            score.setNs4(jsonData.getString("ns4"));
            score.setNs6(jsonData.getString("ns6"));

            score.setBowler(jsonData.getString("bowler"));
            score.setOversA(jsonData.getString("oversA"));
            score.setOversB(jsonData.getString("oversB"));
            score.setRateA(jsonData.getString("rateA"));

            score.setScore(jsonData.getString("score"));
            score.setSessionA(jsonData.getString("sessionA"));
            score.setSessionB(jsonData.getString("sessionB"));
            score.setSessionOver(jsonData.getString("sessionOver"));
            score.setTeamA(jsonData.getString("teamA"));

            score.setTeamB(jsonData.getString("teamB"));
            score.setTotalballs(jsonData.getString("totalballs"));
            score.setTitle(jsonData.getString("title"));
            score.setWicketA(jsonData.getString("wicketA"));
            score.setWicketB(jsonData.getString("wicketB"));


            // These values are stored on the LiveScore, but this method never reads them back.
            score.setCric_banner(jsonData.getString("cric_banner"));
            score.setCric_full_page(jsonData.getString("cric_full_page"));
            score.setShowfullpageadd(jsonData.getString("showfullpageadd"));
            score.setShowbanner(jsonData.getString("showbanner"));
            score.setAppversion(jsonData.getString("appversion"));
            score.setLast6Balls(jsonData.getString("Last6Balls"));
            score.setCricnetappversion(jsonData.getString("cricnetappversion"));
            score.setIpl2018appversion(jsonData.getString("ipl2018appversion"));

            // jsonruns is parsed the same way, nested under a "jsonruns" key. All ten keys must
            // exist, or the catch runs.
            JSONObject jsRuns = new JSONObject(fragment.matches.get(0).getJsonruns());
            JSONObject jruns = jsRuns.getJSONObject("jsonruns");
            String runxa = jruns.getString("runxa");
            String runxb = jruns.getString("runxb");
            String fav = jruns.getString("fav");
            String rateA = jruns.getString("rateA");
            String rateB = jruns.getString("rateB");
            String sessionA = jruns.getString("sessionA");
            String sessionB = jruns.getString("sessionB");
            String sessionOvers = jruns.getString("sessionOver");
            String summary = jruns.getString("summary");
            String stats = jruns.getString("stat");

            Log.e("SASS", "onResponse: " + score.getScore());
            // The score text comes from jsondata. The rate and session texts further down come
            // from jsonruns.
            fragment.score.setText(score.getScore());
            String wicketB = score.getWicketB();
            String wicketA = score.getWicketA();

            // run rates are read from the title text
            String Title = score.getTitle();
            // For "C.RR:7.50, R.RR:9.10|" the current rate is "7.50" and the required rate is
            // "9.10". The two characters before "R.RR:" are skipped. Without "|" the last rate
            // runs to the end of the title. Without "C.RR:" both texts keep their earlier values.
            int currentRunRateIndex = Title.indexOf("C.RR:");
            int RequiredRunRateIndex = Title.indexOf("R.RR:");
            int lastIndex = Title.contains("|") ? Title.indexOf("|") : Title.length();
            if (currentRunRateIndex != -1 && RequiredRunRateIndex == -1) {
                // For "C.RR:6.20|" this gives "6.20", and requiredRunRateText keeps whatever value
                // it had before.
                fragment.currentRunRateText = Title.substring(currentRunRateIndex + 5, lastIndex);
            }
            if (currentRunRateIndex != -1 && RequiredRunRateIndex != -1) {
                // "R.RR:" must start at least seven characters after "C.RR:". Otherwise the end
                // index is below the begin index and substring throws
                // StringIndexOutOfBoundsException, which is not caught here.
                fragment.currentRunRateText = Title.substring(currentRunRateIndex + 5, RequiredRunRateIndex - 2);
                fragment.requiredRunRateText = Title.substring(RequiredRunRateIndex + 5, lastIndex);
            }

            String batsman = score.getBatsman();
            // "*" follows the first name. "Bat1* Bat2" gives "Bat1" and "Bat2", skipping the
            // asterisk and the character after it; without "*" the whole text is batsman 1.
            int asteriskIndex = batsman.indexOf("*");
            String firstBatsman = asteriskIndex == -1 ? batsman : batsman.substring(0, asteriskIndex);
            // Math.min keeps the start inside the text. "Bat1*" has the asterisk at 4, and 4+2=6
            // is capped to 5, giving an empty second name instead of an exception.
            String secondBatsman = asteriskIndex == -1 ? "" : batsman.substring(Math.min(asteriskIndex + 2, batsman.length()));

            String s4 = score.getS4();
            String s6 = score.getS6();
            String ns4 = score.getNs4();
            String ns6 = score.getNs6();

            String oversA = score.getOversA();
            // Stored on the fragment, so the "0" check below can replace it before it is
            // displayed.
            fragment.bowlerText = score.getBowler();

            fragment.lastBallsText = score.getLast6Balls();

            // oversB is "runs1,runs2|balls1,balls2". "45,12|30,9" gives runs 45 and 12 and balls
            // 30 and 9, index 0 for batsman 1 and index 1 for batsman 2. "45|30" has batsman 1 only.
            String runsAndBalls = score.getOversB();
            int pipeIndex = runsAndBalls.indexOf("|");
            // Without "|", pipeIndex is -1 and substring(0, -1) throws
            // StringIndexOutOfBoundsException, which the JSONException catch does not handle.
            String runsText = runsAndBalls.substring(0, pipeIndex);
            String ballsText = runsAndBalls.substring(pipeIndex + 1);
            // Splitting an empty text still yields one empty element, so index 0 always exists.
            // Only index 1 needs the length checks below.
            String[] runs = runsText.split(","), balls = ballsText.split(",");

            fragment.batsman1Balls.setText(balls[0]);
            fragment.batsman2Balls.setText(balls.length > 1 ? balls[1] : "");

            fragment.batsman1Runs.setText(runs[0]);
            fragment.batsman2Runs.setText(runs.length > 1 ? runs[1] : "");
            fragment.bowler1Name.setText(score.getBowler());
            Log.e("asasas", "onResponse: ------8---------" + runsText + " " + ballsText);
            if ("0".equals(fragment.bowlerText)) {
                fragment.bowlerText = "-";
            }

            Log.d("BowlerLog", "bowler" + fragment.bowlerText);

            // s4 and s6 belong to batsman 1, and ns4 and ns6 to batsman 2, matching the asterisk
            // split of the names.
            fragment.batsman1Fours.setText(s4);
            fragment.batsman1Sixes.setText(s6);
            fragment.batsman2Fours.setText(ns4);
            fragment.batsman2Sixes.setText(ns6);
            fragment.batsman1Name.setText(firstBatsman);
            fragment.batsman2Name.setText(secondBatsman);

            // When the title has no rate markers, these texts show the values kept from an earlier
            // response.
            fragment.currentRunRate.setText(fragment.currentRunRateText);
            fragment.requiredRunRate.setText(fragment.requiredRunRateText);
            fragment.prevOver.setText(fragment.lastBallsText);
            fragment.overs.setText(oversA);
            // Replaces the raw bowler set a few lines earlier, so a bowler of "0" is displayed as
            // "-".
            fragment.bowler1Name.setText(fragment.bowlerText);

            // The batting side's name is read directly from jsondata's teamA, and its runs from
            // wicketA.
            fragment.battingTeam.setText(jsonData.getString("teamA"));
            fragment.battingRuns.setText(wicketA);

            fragment.sessionOver.setText(sessionOvers);
            // The jsonruns rateA is displayed here. The jsondata rateA stored on the LiveScore is
            // not.
            fragment.matchRateA.setText(rateA);
            fragment.matchRateB.setText(rateB);
            fragment.sessionRateA.setText(sessionA);
            fragment.sessionRateB.setText(sessionB);

            Log.e("asasas", "onResponse: ------9---------" + runsText + " " + ballsText);

            // The progress bar and refresh spinner are cleared after a full parse, and by the
            // catch when a JSONException stops it.
            fragment. progressBar.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(false);


        } catch (JSONException e) {
            e.printStackTrace();
            // The toast shows the parser's message, and stopLoading clears the progress bar and
            // refresh spinner in place of the normal ending.
            Toast.makeText(fragment.getContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
            fragment.stopLoading();
        }
    }
}
