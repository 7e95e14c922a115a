/*
 * Click handler that finishes LiveActivity, so the view it is attached to acts as the screen's
 * close button.
 */
package app.ads;

import android.view.View;

import com.dalrania.ip9.LiveActivity;

public class LiveCloseListener implements View.OnClickListener {
  public final LiveActivity activity;

  public LiveCloseListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
