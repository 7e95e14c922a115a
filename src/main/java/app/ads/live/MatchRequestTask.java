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
        // Does nothing once the fragment has no activity, so a late run builds no request.
        InfoFragment f=fragment;

        if (f.getActivity()!=null){
            String url = f.crickapp();

            // The queue is created on first use and reused by later runs.
            if (f.tracker == null) {
                f.tracker = AdConfig.newRequestQueue(f.context);
            }

            MatchRequest matchListRequest = new MatchRequest(f,Request.Method.GET, url, new MatchListResponseListener(f), new MatchErrorListener(f));
            f.tracker.add(matchListRequest);
        }

    }
}
