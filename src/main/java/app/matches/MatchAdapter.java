/*
 * Shows cricket matches from a MatchInfo list in a RecyclerView, one row per entry. Each bound row
 * gets the team names, time, status and team images, plus a MatchClickListener for its position.
 * The adapter also holds state that the click and ad listeners share through its public fields:
 * liveIntent for the chosen match, the progress dialog and both interstitial instances.
 */
package app.matches;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import shared.config.AdConfig;

import com.dalrania.ip9.R;
import com.facebook.ads.InterstitialAd;

import app.cricket.model.MatchInfo;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter {
    /**
     * Read by index for each row and by MatchClickListener; getItemCount returns its size, so it
     * must not be null.
     */
    public List<MatchInfo> matches;
    public Activity activity;
    /**
     * Rebuilt by MatchClickListener on each click and started by the ad listeners when the ad flow
     * ends, so it always describes the most recently clicked match.
     */
    public Intent liveIntent;
    public LayoutInflater inflater;
    /**
     * Stays null until the Facebook ad path runs; every listener checks it for null before
     * dismissing.
     */
    public ProgressDialog progressDialog;
    /**
     * Replaced by each loadAdMobInterstitial call and shown by AdMobListener.onAdLoaded.
     */
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Set by MatchClickListener before each Facebook load and shown by
     * InterstitialListener.onAdLoaded.
     */
    public InterstitialAd interstitialAd;

    public MatchAdapter(Activity activity, List<MatchInfo> matches) {
        this.activity = activity;
        this.matches = matches;
        // Built once from the activity and reused for every row inflation.
        inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Called from InterstitialListener.onError when AdConfig.bannerAdUnitId is non-null. Every call
     * creates a new interstitial and replaces the previous one.
     */
    public void loadAdMobInterstitial() {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        adMobInterstitial.setAdUnitId(AdConfig.bannerAdUnitId);
        adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        adMobInterstitial.setAdListener(new AdMobListener(this));
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.home_live_match_item, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MatchViewHolder myholder = (MatchViewHolder) holder;
        // For example, teamA "X", teamB "Y" and title "Final" give "X vs Y, Final".
        String text =
                matches.get(position).teamA
                        + " vs "
                        + matches.get(position).teamB
                        + ", "
                        + matches.get(position).title;
        myholder.seriesNameView.setText(text);
        myholder.timeView.setText(matches.get(position).getMatchtime());
        myholder.team1NameView.setText(matches.get(position).teamA);
        myholder.team2NameView.setText(matches.get(position).teamB);
        // An empty result means the match is not decided yet, so "" shows "Upcoming" while any
        // other text is shown as is. result must be non-null here.
        if (matches.get(position).result.isEmpty()) {
            myholder.statusView.setText("Upcoming");
        } else {
            myholder.statusView.setText(matches.get(position).result);
        }

        // Image URLs are plain concatenation, so imageUrl must end with any separator the
        // image name needs.
        com.bumptech.glide.Glide
                .with(activity)
                .load(
                        matches.get(position).imageUrl
                                + matches.get(position).getTeamAImage())
                .placeholder(R.drawable.floader)
                .into(myholder.team1IconView);
        com.bumptech.glide.Glide
                .with(activity)
                .load(
                        matches.get(position).imageUrl
                                + matches.get(position).getTeamBImage())
                .placeholder(R.drawable.floader)
                .into(myholder.team2IconView);
        // The vs icon is a local drawable but goes through Glide like the team images.
        com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_vs).into(myholder.vsIconView);

        // Each bind creates a new listener that stores the position at bind time; a click reads
        // the list at that stored index.
        myholder.itemView.setOnClickListener(new MatchClickListener(this, position));
    }

    /**
     * Looks up the row's views once, so onBindViewHolder does not search the layout on every bind.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView seriesNameView, timeView;
        public TextView team1NameView, team2NameView, statusView;
        public ImageView team1IconView, team2IconView, vsIconView;

        public MatchViewHolder(View itemView) {
            super(itemView);
            this.seriesNameView = itemView.findViewById(R.id.series_name);
            this.timeView = itemView.findViewById(R.id.time_date);
            this.team1NameView = itemView.findViewById(R.id.team1_name);
            this.team2NameView = itemView.findViewById(R.id.team2_name);
            this.statusView = itemView.findViewById(R.id.status);
            this.team1IconView = itemView.findViewById(R.id.team1_icon);
            this.team2IconView = itemView.findViewById(R.id.team2_icon);
            this.vsIconView = itemView.findViewById(R.id.vs_icon);
            TextView team1RunView = itemView.findViewById(R.id.team1_run);
            TextView team2RunView = itemView.findViewById(R.id.team2_run);
            TextView statusView = itemView.findViewById(R.id.match_status);
            TextView team1OversView = itemView.findViewById(R.id.team1_overs);
            TextView team2OversView = itemView.findViewById(R.id.team2_overs);
        }
    }
}
