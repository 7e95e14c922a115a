/*
 * Receives a Volley response, casts it to String, and passes that JSON text to the splash
 * activity's parseConfig.
 */
package app.ads;

import com.dalrania.ip9.SplashActivity;

public class JsonResponseListener implements com.android.volley.Response.Listener {
    public final SplashActivity activity;

    public JsonResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String json =  (String) response;
        activity.parseConfig(json);
    }
}
