package app.ads.live;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalrania.ip9.Fragment.LiveFragment.InfoFragment;

public class MatchErrorListener implements Response.ErrorListener {

    public MatchErrorListener(InfoFragment infoFragment) {
    }

    /**
     * Request errors are ignored, so nothing is shown to the user.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
