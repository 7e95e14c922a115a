package app.ads.live;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only logs; the scorecard keeps the team names and status it already shows.
 */
public class LiveMatchErrorListener implements Response.ErrorListener {

    public LiveMatchErrorListener(LiveScorecardFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("asd", String.valueOf(error.getLocalizedMessage()));
    }
}
