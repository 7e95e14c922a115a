package app.ads2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shows the points table the score server answered, then stops the loading views. A bad answer
 * leaves the rows as they are.
 */
public class RankingResponseListener implements com.android.volley.Response.Listener<String> {
    public final RankingFragment fragment;

    public RankingResponseListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            fragment.showTable(new JSONArray(response));
        } catch (JSONException e) {
            // a bad answer leaves the rows as they are
        }
        fragment.stopLoading();
    }
}
