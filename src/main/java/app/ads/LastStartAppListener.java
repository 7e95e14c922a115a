/*
 * AdMob ad callbacks for LastActivity that act only on load failure, by making the startappnative
 * layout visible in place of the ad; closing does nothing.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.ip9.LastActivity;
import com.dalrania.ip9.R;

public class LastStartAppListener extends com.google.android.gms.ads.AdListener {
  public final LastActivity activity;

  public LastStartAppListener(LastActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {

  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    LinearLayout linearLayout_s = activity.findViewById(R.id.startappnative);
    linearLayout_s.setVisibility(View.VISIBLE);
  }
}
