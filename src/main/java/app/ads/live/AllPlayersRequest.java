/*
 * Volley string request for the full player list of one match; it sends the fragment's matchId as
 * the form field MatchId, and LiveScorecardFragment builds it as a POST with the players
 * listeners.
 */
package app.ads.live;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class AllPlayersRequest extends StringRequest {

    public final LiveScorecardFragment fragment;

    public AllPlayersRequest(LiveScorecardFragment fragment, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley reads these params when it builds the request body, so the value sent is the
        // fragment's matchId at that moment.
        Map<String, String> matchparm = new HashMap<>();
        matchparm.put("MatchId", String.valueOf(fragment.matchId));
        return matchparm;
    }
}
