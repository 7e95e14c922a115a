/*
 * Accepts Volley errors for the home fragment's match request and ignores them; nothing is logged
 * or shown.
 */
package app.ads2;

import com.dalrania.ip9.Fragment.HomeFragment;

public class HomeMatchesErrorListener implements com.android.volley.Response.ErrorListener {
    public HomeMatchesErrorListener(HomeFragment fragment) {
        super();
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
