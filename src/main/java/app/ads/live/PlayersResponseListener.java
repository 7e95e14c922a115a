/*
 * Parses the all-players JSON into BatterScore rows and spreads them over the fragment's four
 * lists. The Playerslist array is read in two passes. Indices below length/2 go to inning1Batsmen
 * or inning2Batsmen, and the rest go to the SecondHalf lists, each chosen by the player's inning
 * field. Each pass has its own try, so an error in one half does not stop the other, and the
 * spinner is stopped at the end either way.
 */
package app.ads.live;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import app.cricket.model.BatterScore;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayersResponseListener implements Response.Listener {

    public final LiveScorecardFragment fragment;

    public PlayersResponseListener(LiveScorecardFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResponse(Object response) {
        // StringRequest delivers the raw body as a String.
        String playersmodeljson = (String) response;
        // The lists are cleared in place, not replaced, because the adapters hold these same
        // objects; a refresh then replaces rows instead of appending.
        fragment.inning1Batsmen.clear();
        fragment.inning1BatsmenSecondHalf.clear();
        fragment.inning2Batsmen.clear();
        fragment.inning2BatsmenSecondHalf.clear();

        try {

            JSONObject playersobj = new JSONObject(playersmodeljson);
            JSONArray playerslistarray = playersobj.getJSONArray("Playerslist");
            // With fewer than 25 entries, panels 3 and 4 are hidden, for example with 22 players.
            // Nothing here makes them visible again.
            if(playerslistarray.length()<25){
                fragment.inning3ViewLayout.setVisibility(View.GONE);
                fragment.inning3Click.setVisibility(View.GONE);
                fragment.inning4ViewLayout.setVisibility(View.GONE);
                fragment.inning4Click.setVisibility(View.GONE);
            }

            // Integer division sends an odd extra entry to the second pass: with 23 entries this
            // pass reads indices 0 to 10 and the second reads 11 to 22.
            for (int i = 0; i < playerslistarray.length() / 2 ; i++) {
                BatterScore batmodel = new BatterScore();
                JSONObject playersdata = playerslistarray.getJSONObject(i);

                // The results of these reads are discarded, but each read still throws
                // JSONException if its key is missing. That ends this pass for all remaining
                // players.
                playersdata.getString("TeamName");
                batmodel.batsmanName = playersdata.getString("PlayerName");
                playersdata.getString("PlayerImage");
                batmodel.runs = playersdata.getInt("Runs");
                playersdata.getString("TeamSide");
                batmodel.balls = playersdata.getInt("Balls");
                batmodel.fours = playersdata.getInt("four");
                batmodel.sixes = playersdata.getInt("six");
                playersdata.getInt("seqno");
                batmodel.outDescription = playersdata.getString("outby");
                playersdata.getInt("inning");
                playersdata.getInt("isnotout");

                // A player whose inning is neither 1 nor 2 is parsed but added to no list.
                fragment.currentInning = playersdata.getInt("inning");
                if (fragment.currentInning == 1) {
                    fragment.inning1Batsmen.add(batmodel);
                }
                if (fragment.currentInning == 2) {
                    fragment.inning2Batsmen.add(batmodel);
                }
                playersdata.getString("TeamSide");
                fragment.teamName = playersdata.getString("TeamName");
                Log.e("zxcvbnm", "onResponse: " + playersdata.getString("TeamSide"));
                Log.e("zxcvbnm", "onResponse: " + playersdata.getString("inning"));
                fragment.inning1Adapter.notifyDataSetChanged();


            fragment.inning3Adapter.notifyDataSetChanged();
        }
        if(fragment.teamName == null){
            fragment.liveScorecardNotFound.setVisibility(View.VISIBLE);
        }
        }catch (JSONException e) {
        e.printStackTrace();
        }
        try {

            JSONObject playersobj = new JSONObject(playersmodeljson);
            JSONArray playerslistarray = playersobj.getJSONArray("Playerslist");
            // Starts where the first pass stopped, using the same integer division.
            for (int i = playerslistarray.length()/2; i < playerslistarray.length(); i++) {
                BatterScore batmodel = new BatterScore();
                JSONObject playersdata = playerslistarray.getJSONObject(i);
                playersdata.getString("TeamName");
                batmodel.batsmanName = playersdata.getString("PlayerName");
                playersdata.getString("PlayerImage");
                batmodel.runs = playersdata.getInt("Runs");
                playersdata.getString("TeamSide");
                batmodel.balls = playersdata.getInt("Balls");
                batmodel.fours = playersdata.getInt("four");
                batmodel.sixes = playersdata.getInt("six");
                playersdata.getInt("seqno");
                batmodel.outDescription = playersdata.getString("outby");
                playersdata.getInt("inning");
                playersdata.getInt("isnotout");

                fragment.currentInning = playersdata.getInt("inning");
                if (fragment.currentInning == 1) {
                    fragment.inning1BatsmenSecondHalf.add(batmodel);
                }
                if (fragment.currentInning == 2) {
                    fragment.inning2BatsmenSecondHalf.add(batmodel);
                }
                // The not-found layout is hidden as soon as one second-half player parses, even if
                // the first pass showed it.
                fragment.liveScorecardNotFound.setVisibility(View.GONE);
                fragment.inning2Adapter.notifyDataSetChanged();
                fragment.inning4Adapter.notifyDataSetChanged();
                fragment.swipeRefresh.setRefreshing(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also stops the spinner when the second half is empty or fails to parse.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
