package app.ads.live;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalrania.ip9.Fragment.LiveFragment.InfoFragment;

public class MatchErrorListener implements Response.ErrorListener {

    public final InfoFragment fragment;

    public MatchErrorListener(InfoFragment infoFragment) {
        this.fragment = infoFragment;
    }

    /**
     * A failed request stops the loading view; the info fields stay empty.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
