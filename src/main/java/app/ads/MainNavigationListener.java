/*
 * Maps bottom navigation selections in MainActivity to new fragment instances and passes each to
 * fragContainerShow. The boolean that fragContainerShow returns goes back to BottomNavigationView,
 * which uses it to decide whether to mark the item as selected.
 */
package app.ads;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.dalrania.ip9.Fragment.HomeFragment;
import com.dalrania.ip9.MainActivity;
import com.dalrania.ip9.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ads2.NativeAdFragment;
import app.ads2.RankingFragment;
import app.ads2.RecentMatchFragment;

public class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An item id that matches no case leaves fragment null, and that null is still passed to
        // fragContainerShow.
        Fragment fragment = null;
        // A new fragment instance is built on every selection, even when the same item is chosen
        // again.
        switch (item.getItemId()) {
            case R.id.home:
                fragment = new HomeFragment();
                break;
            case R.id.shcedule:
                fragment = new RecentMatchFragment();
                break;
            case R.id.ranking:
                fragment = new RankingFragment();
                break;
            case R.id.more:
                fragment = new NativeAdFragment();
                break;
        }
        return activity.fragContainerShow(fragment);
    }

}
