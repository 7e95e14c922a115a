/*
 * Handles a failed all-players request by logging the Volley error and stopping the
 * pull-to-refresh spinner; the lists and adapters keep their previous rows.
 */
package app.ads.live;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PlayersErrorListener implements Response.ErrorListener {

    public final LiveScorecardFragment fragment;

    public PlayersErrorListener(LiveScorecardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("MainActivity", "onErrorResponse: " + volleyError.toString());
        fragment.swipeRefresh.setRefreshing(false);
    }
}
