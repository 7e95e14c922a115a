package app.ads2;

import android.util.Log;

/**
 * Only logs; the loading indicators are not touched here.
 */
public class DetailErrorListener implements d.b.b.r.a_2 {
    public DetailErrorListener(LiveMatchFragment fragment) {
        super();
    }

    @Override
    public void onErrorResponse(d.b.b.v error) {
        // String.valueOf turns a null message into the text "null".
        Log.e("asd", String.valueOf(error.getLocalizedMessage()));
    }
}
