/*
 * Volley string request built by MatchRequestTask. It hands method, URL and both listeners
 * straight to StringRequest, so the success listener receives a String.
 */
package app.ads.live;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dalrania.ip9.Fragment.LiveFragment.InfoFragment;

public class MatchRequest extends StringRequest {

    public MatchRequest(InfoFragment f, int Method, String url, Response.Listener matchListResponseListener, Response.ErrorListener errorListener) {
        super(Method, url, matchListResponseListener, errorListener);
    }
}
