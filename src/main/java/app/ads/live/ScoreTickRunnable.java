package app.ads.live;

/**
 * One score tick: asks the feed and the player list again, only while the fragment is attached.
 */
public class ScoreTickRunnable implements Runnable {

    public final LiveScorecardFragment fragment;

    public ScoreTickRunnable(LiveScorecardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            fragment.fetchLiveLine();
            fragment.fetchAllPlayers();
        }
    }
}
