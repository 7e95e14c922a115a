/*
 * Shows one mixed list in a RecyclerView. Each position's element type decides its row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. The list is held
 * by reference, so the caller edits it and must notify the adapter before rows change.
 */
package app.matches;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrania.ip9.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.cricket.model.WicketEvent;

import java.util.List;

/**
 * Lists the schedule: WicketEvent rows (label, team icons, venue, time) and native-ad rows
 * (UnifiedNativeAd) from one list.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the two view-type codes; RecyclerView reuses a holder only for a position with the
     * same code.
     */
    public static final int MATCH_ROW = 0;
    public static final int AD_ROW = 1;

    /**
     * Must contain only UnifiedNativeAd and WicketEvent objects; anything else is typed MATCH_ROW
     * and then fails the WicketEvent cast when it is bound.
     */
    public List<Object> matches;
    public Activity activity;
    public LayoutInflater inflater;

    public ScheduleAdapter(Activity activity, List<Object> matches) {
        this.activity = activity;
        this.matches = matches;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a UnifiedNativeAd counts as a match. For example, a WicketEvent at
        // position 0 gives MATCH_ROW and an ad at position 3 gives AD_ROW.
        return matches.get(position) instanceof UnifiedNativeAd ? AD_ROW : MATCH_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_ROW) {
            return new AdViewHolder(inflater.inflate(R.layout.googleads, parent, false));
        }
        return new MatchViewHolder(inflater.inflate(R.layout.recent_match_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which matches the element type because both came from
        // getItemViewType for this position.
        if (holder instanceof AdViewHolder) {
            UnifiedNativeAd ad = (UnifiedNativeAd) matches.get(position);
            AdViewHolder adHolder = (AdViewHolder) holder;
            adHolder.headlineView.setText(ad.getHeadline());
            adHolder.bodyView.setText(ad.getBody());
            // setNativeAd is called after the text is set, so the ad is attached to a view that
            // already shows its headline and body.
            adHolder.adView.setNativeAd(ad);
            return;
        }
        WicketEvent match = (WicketEvent) matches.get(position);
        MatchViewHolder myholder = (MatchViewHolder) holder;
        myholder.labelView.setText(match.label);
        myholder.team1IconView.setImageResource(match.team1Icon);
        myholder.team2IconView.setImageResource(match.team2Icon);
        myholder.venueView.setText(match.venue);
        myholder.timeView.setText(match.time);
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView, venueView, timeView;
        public ImageView team1IconView, team2IconView;

        public MatchViewHolder(View itemView) {
            super(itemView);
            this.labelView = itemView.findViewById(R.id.match_label);
            this.team1IconView = itemView.findViewById(R.id.team1_icon);
            this.team2IconView = itemView.findViewById(R.id.team2_icon);
            this.venueView = itemView.findViewById(R.id.match_venue);
            this.timeView = itemView.findViewById(R.id.match_time);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public UnifiedNativeAdView adView;
        public TextView headlineView, bodyView;

        public AdViewHolder(View itemView) {
            super(itemView);
            // The inflated googleads root must itself be a UnifiedNativeAdView or this cast
            // throws; the asset views are registered once here, not on every bind.
            this.adView = (UnifiedNativeAdView) itemView;
            this.headlineView = itemView.findViewById(R.id.ad_headline);
            this.bodyView = itemView.findViewById(R.id.ad_body);
            adView.setHeadlineView(headlineView);
            adView.setBodyView(bodyView);
        }
    }
}
