package app.ads2;

/**
 * A failed points-table request stops the loading views; the rows stay as they are.
 */
public class RankingErrorListener implements com.android.volley.Response.ErrorListener {
    public final RankingFragment fragment;

    public RankingErrorListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.stopLoading();
    }
}
