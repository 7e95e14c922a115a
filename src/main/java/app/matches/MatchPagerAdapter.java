package app.matches;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ads.live.LiveScorecardFragment;
import app.ads2.LiveMatchFragment;

import com.dalrania.ip9.Fragment.LiveFragment.InfoFragment;

/**
 * Page count is fixed at construction; getItem builds each tab's fragment from context, title,
 * index and label, and the flag is only stored here.
 */
public class MatchPagerAdapter extends FragmentPagerAdapter {
  public String title;
  public int index, pageCount;
  public String label;
  public boolean enabled;
  public Context context;

  public MatchPagerAdapter(
      FragmentManager fm,
      int pageCount,
      Context context,
      String title,
      int index,
      String label,
      Boolean enabled) {
    super(fm);
    this.pageCount = pageCount;
    this.context = context;
    this.title = title;
    this.index = index;
    this.label = label;
    // A null Boolean argument makes this unboxing throw NullPointerException.
    this.enabled = enabled;
  }

  /** 0 INFO, 1 LIVE, 2 SCORECARD. */
  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return new InfoFragment(context, index);
      case 1:
        return new LiveMatchFragment(context, index);
      case 2:
        return new LiveScorecardFragment(context, title, index, label);
      default:
        return null;
    }
  }

  @Override
  public int getCount() {
    return pageCount;
  }
}
