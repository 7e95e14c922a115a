/*
 * Handles a failed Volley request for the detail fragment by logging the error and then calling
 * the fragment's stopLoading.
 */
package app.ads2;

import android.util.Log;

/**
 * Logs and stops the loading indicators.
 */
public class DetailErrorListener implements com.android.volley.Response.ErrorListener {
    public final LiveMatchFragment fragment;

    public DetailErrorListener(LiveMatchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // String.valueOf turns a null message into the text "null".
        Log.e("asd", String.valueOf(error.getLocalizedMessage()));
        fragment.stopLoading();
    }
}
