/*
 * Volley string request for SplashActivity that sends the app's package name as the form parameter
 * pgname. Volley reads getParams when it builds the body of POST or PUT requests.
 */
package app.ads;

import com.dalrania.ip9.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class PackageParamsRequest extends com.android.volley.toolbox.StringRequest {
    public final SplashActivity activity;

    public PackageParamsRequest(SplashActivity activity, int method, String url, com.android.volley.Response.Listener listener,
                                com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, so the value always reflects the activity's package
        // name.
        Map<String, String> params = new HashMap();
        params.put("pgname", activity.getPackageName());
        return params;
    }
}
