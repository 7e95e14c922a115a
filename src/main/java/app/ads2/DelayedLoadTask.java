package app.ads2;

/**
 * Runnable that loads the schedule of a RecentMatchFragment when posted to a Handler.
 */
public class DelayedLoadTask implements Runnable {
    public final RecentMatchFragment fragment;

    public DelayedLoadTask(RecentMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadMatches();
    }
}
