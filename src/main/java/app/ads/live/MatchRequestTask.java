/*
 * Runnable that enqueues the match-info request for an InfoFragment. It creates the fragment's
 * request queue on first use and reuses it afterwards. It wires the response to
 * MatchListResponseListener and failures to MatchErrorListener.
 */
package app.ads.live;

import com.android.volley.Request;

import shared.config.AdConfig;

import com.dalrania.ip9.Fragment.LiveFragment.InfoFragment;

public class MatchRequestTask implements Runnable {

    public final InfoFragment fragment;

    public MatchRequestTask(InfoFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        // With no activity the fragment is detached, and the run does nothing.
        if (fragment.getActivity()!=null){
            String url = fragment.crickapp();

            // The queue is stored on the fragment, so later runs add to the same queue instead of
            // creating another.
            if (fragment.requestQueue == null) {
                fragment.requestQueue = AdConfig.newRequestQueue(fragment.context);
            }

            MatchRequest matchListRequest = new MatchRequest(fragment,Request.Method.GET, url, new MatchListResponseListener(fragment), new MatchErrorListener(fragment));
            fragment.requestQueue.add(matchListRequest);
        }

    }
}
