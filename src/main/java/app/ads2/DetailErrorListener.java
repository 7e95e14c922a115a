package app.ads2;

import android.util.Log;

/**
 * Only logs; the loading indicators are not touched here.
 */
public class DetailErrorListener implements com.android.volley.Response.ErrorListener {
    public DetailErrorListener(LiveMatchFragment fragment) {
        super();
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // String.valueOf turns a null message into the text "null".
        Log.e("asd", String.valueOf(error.getLocalizedMessage()));
    }
}
