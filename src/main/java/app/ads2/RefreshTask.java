/*
 * Runnable that calls the RankingFragment's refresh, the same method RefreshListener invokes on a
 * swipe.
 */
package app.ads2;

/**
 * Runnable that refreshes the target.
 */
public class RefreshTask implements Runnable{

    public final RankingFragment target;

    public RefreshTask(RankingFragment target) {
        this.target = target;
    }


    @Override
    public void run() {
        target.refresh();
    }
}
