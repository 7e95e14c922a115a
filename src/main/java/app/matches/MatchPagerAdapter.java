package app.matches;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Page count is fixed at construction; title, index, label and flag are only stored here.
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

  @Override
  public int getCount() {
    return pageCount;
  }
}
