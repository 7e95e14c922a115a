package app.ads.live;

import app.ads2.LiveMatchFragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ScoreErrorListener implements Response.ErrorListener {

    public final LiveMatchFragment fragment;

    public ScoreErrorListener(LiveMatchFragment liveMatchFragment) {
        this.fragment = liveMatchFragment;
    }

    /**
     * Logs and stops the progress bar and refresh spinner. String.valueOf turns a null message
     * into "null".
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("asd", String.valueOf(error.getLocalizedMessage()));
        fragment.stopLoading();
    }
}
