/*
 * Wraps a HomeFragment so that running this Runnable calls that fragment's loadMatches method.
 */
package app.ads2;

import com.dalrania.ip9.Fragment.HomeFragment;

public class HomeRefreshTask implements Runnable {
    public final HomeFragment fragment;

    public HomeRefreshTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadMatches();
    }
}
