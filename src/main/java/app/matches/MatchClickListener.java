/*
 * Handles a tap on a match row. It builds adapter.liveIntent for LiveActivity from the match's
 * finished flag, description, id and live data, then decides how to reach that screen. With
 * AdConfig.liveEnabled equal to "1" it shows a loading dialog and loads a Facebook interstitial,
 * whose InterstitialListener starts the activity later. Otherwise it shows a StartApp ad and
 * starts the activity at once.
 */
package app.matches;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import shared.config.AdConfig;

import com.dalrania.ip9.LiveActivity;
import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class MatchClickListener implements View.OnClickListener {
  public final MatchAdapter adapter;
  public final int position;

  public MatchClickListener(MatchAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.liveIntent = new Intent(adapter.activity, LiveActivity.class);
    // Any non-zero isFinished, such as 1 or 2, sends true; only 0 sends false.
    if (adapter.matches.get(position).isFinished != 0) {
      adapter.liveIntent.putExtra("matchfinished", true);
    } else {
      adapter.liveIntent.putExtra("matchfinished", false);
    }
    // For example, teamA "X" and teamB "Y" give "X vs Y".
    adapter.liveIntent.putExtra("matchdescp",
        adapter.matches.get(position).teamA
            + " vs "
            + adapter.matches.get(position).teamB);
    adapter.liveIntent.putExtra("matchid", adapter.matches.get(position).matchId);
    adapter.liveIntent.putExtra("liverundata", adapter.matches.get(position).jsonData);
    adapter.liveIntent.putExtra("liverunrun", adapter.matches.get(position).jsonRuns);
    // A null liveEnabled takes the same StartApp path as any value other than "1".
    if (AdConfig.liveEnabled != null) {
      if (AdConfig.liveEnabled.equals("1")) { // FACEBOOK ADS
        // The dialog is stored on the adapter so that the interstitial listeners can dismiss it
        // when the ad flow ends.
        adapter.progressDialog =
            ProgressDialog.show(adapter.activity, "", "Loading...", true);
        // Each tap creates a new interstitial and replaces the adapter's previous one.
        adapter.interstitialAd =
            new InterstitialAd(adapter.activity, AdConfig.fbInterstitialId);
        InterstitialListener interstitalListener =
            new InterstitialListener(adapter);
        adapter.interstitialAd.loadAd(adapter.interstitialAd
            .buildLoadAdConfig()
            .withAdListener(interstitalListener)
            .build());
      } else { // STARTAPP ADS
        StartAppAd.showAd(adapter.activity);
        adapter.activity.startActivity(adapter.liveIntent);
      }
    } else {
      StartAppAd.showAd(adapter.activity);
      adapter.activity.startActivity(adapter.liveIntent);
    }
  }
}
