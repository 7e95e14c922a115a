/*
 * Parses a Volley string response as a JSON array into MatchInfo objects and appends them to the
 * InfoFragment's matchInfos. It then fills the fragment's date, time, stadium, match, series and
 * city views from the first element, or shows nullview when nothing matched. It runs as the
 * success listener that MatchRequestTask attaches to a MatchRequest. All the state it reads and
 * writes lives on that shared fragment.
 */
package app.ads.live;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.cricket.model.MatchInfo;

import com.android.volley.Response;
import com.dalrania.ip9.Fragment.LiveFragment.InfoFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the array entries whose MatchId equals index and shows the first kept match.
 * JSON keys come from the fragment's methods.
 */
public class MatchListResponseListener implements Response.Listener {

    public final InfoFragment fragment;

    public MatchListResponseListener(InfoFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(Object response) {
        // MatchRequest is a StringRequest, so the response arrives as a String. The raw Listener
        // type makes this cast necessary.
        String res = (String) response;
        try {

            Log.e("Tag", res);
            // A body that is not a JSON array throws JSONException here, and the method goes
            // straight to the toast.
            JSONArray jsonArray = new JSONArray(res);
            for (int i = 0; i < jsonArray.length(); i++) {
                MatchInfo m = new MatchInfo();


                JSONObject j1 = jsonArray.getJSONObject(i);

                // The MatchId key is read on every entry. If it is missing or not an int, parsing
                // stops at that entry, and matches kept before it stay in the list.
                if (j1.getInt(fragment.MatchId()) == fragment.index) {
                    m.setTitle(j1.getString(fragment.Title()));
                    m.setMatchtime(j1.getString(fragment.Matchtime()));
                    m.setVenue(j1.getString(fragment.venue()));
                    m.setResult(j1.getString(fragment.Result()));
                    m.setIsfinished(j1.getInt(fragment.isfinished()));
                    m.setIspriority(j1.getInt(fragment.ispriority()));
                    m.setTeamA(j1.getString(fragment.TeamA()));
                    m.setTeamAImage(j1.getString(fragment.TeamAImage()));
                    m.setTeamB(j1.getString(fragment.TeamB()));
                    m.setSeriesid(j1.getInt(fragment.seriesid()));
                    m.setTeamBImage(j1.getString(fragment.TeamBImage()));
                    m.setImgeURL(j1.getString(fragment.ImgeURL()));
                    m.setMatchType(j1.getString(fragment.MatchType()));
                    m.setMatchDate(j1.getString(fragment.MatchDate()));
                    m.setMatchId(j1.getInt(fragment.MatchId()));
                    m.setJsondata(j1.getString(fragment.jsond()));
                    m.setJsonruns(j1.getString(fragment.jsonr()));
                    // This method never clears matchInfos, so a repeated response appends, and the
                    // views below still read element 0.
                    fragment.matchInfos.add(m);
                }

            }
            // With no matching entry the not-found notice replaces the loading view.
            if (fragment.matchInfos.isEmpty()) {
                fragment.progressBar.setVisibility(View.GONE);
                fragment.nullview.setVisibility(View.VISIBLE);
                return;
            }
            // For venue "Eden Gardens, Kolkata" the city is "Kolkata". A venue with no comma is
            // the city as a whole.
            fragment.dateView.setText(fragment.matchInfos.get(0).getMatchDate());
            fragment.timeView.setText(fragment.matchInfos.get(0).getMatchtime());
            fragment.stadiumView.setText(fragment.matchInfos.get(0).getVenue());
            fragment.matchView.setText(fragment.matchInfos.get(0).getTitle());
            fragment.seriesView.setText(fragment.matchInfos.get(0).getTitle());
            // The loading view is hidden only after all five text views are set.
            fragment.progressBar.setVisibility(View.GONE);
            // city is the part of the venue after the last ","
            fragment. cityView
                    .setText(fragment.matchInfos.get(0).getVenue().substring(fragment.matchInfos.get(0).getVenue().lastIndexOf(",") + 1).trim());

        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException ends here with a long toast of its message, including a missing
            // key on a matching entry. The loading view and nullview are not changed on this path.
            Toast.makeText(fragment.getContext(),
                    "Error: " + e.getMessage(),
                    Toast.LENGTH_LONG).show();


        }
    }
}
