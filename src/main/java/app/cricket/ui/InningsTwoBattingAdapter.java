/*
 * Lists BatterScore entries in a RecyclerView, one inflated row per batter showing name, runs,
 * balls, fours, sixes, strike rate and out description. Holders cache their TextViews at creation;
 * onBindViewHolder reads the entry at a position, fills the views, and works the strike rate out
 * in two adapter fields before displaying it.
 */
package app.cricket.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrania.ip9.R;

import app.cricket.model.BatterScore;

import java.util.List;

public class InningsTwoBattingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<BatterScore> batters;
    public LayoutInflater inflater;
    /**
     * Overwritten by each bind, these keep only the most recent row's values.
     */
    public float rawStrikeRate = 0;
    public float strikeRate = 0;

    public InningsTwoBattingAdapter(Activity activity, List<BatterScore> list) {
        this.activity = activity;
        this.batters = list;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getItemCount() {
        return this.batters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder returns only InningsTwoBatterHolder, whatever the view type, so this
        // cast holds.
        InningsTwoBatterHolder inningsTwoBatterHolder = (InningsTwoBatterHolder) viewHolder;
        inningsTwoBatterHolder.batterName.setText(this.batters.get(i).batsmanName);
        int runs = this.batters.get(i).runs;
        int balls = this.batters.get(i).balls;
        inningsTwoBatterHolder.runs.setText(String.valueOf(this.batters.get(i).runs));
        inningsTwoBatterHolder.balls.setText(String.valueOf(this.batters.get(i).balls));
        inningsTwoBatterHolder.fours.setText(String.valueOf(this.batters.get(i).fours));
        inningsTwoBatterHolder.sixes.setText(String.valueOf(this.batters.get(i).sixes));
        // Float division keeps the fraction: 45 runs off 30 balls gives 150.0, 37 off 22 about
        // 168.18.
        this.rawStrikeRate = ((float) runs / balls) * 100.0f;
        try {
            // Two-decimal truncation, not rounding: 2 off 3 gives 66.66667, times 100 is 6666.667,
            // floored to 6666, shown as 66.66.
            this.strikeRate = (float) (Math.floor(this.rawStrikeRate * 100.0f) / 100.0d);
        } catch (Exception exception) {
            this.strikeRate = 0f;
        }
        // Any zero-run innings shows 0.0, which also covers 0 off 0, where the division yields
        // NaN.
        if (runs == 0) {
            this.strikeRate = 0.0f;
        }
        inningsTwoBatterHolder.strikeRate.setText(String.valueOf(this.strikeRate));
        inningsTwoBatterHolder.outDescription.setText(this.batters.get(i).outDescription);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.inflater = LayoutInflater.from(this.activity);
        // Passing the parent with attachToRoot false lets the row take its layout params without
        // being attached; RecyclerView attaches it.
        return new InningsTwoBatterHolder(this.inflater.inflate(R.layout.inn2_score_bat_item, viewGroup, false));
    }

    public class InningsTwoBatterHolder extends RecyclerView.ViewHolder {
        public TextView batterName;
        public TextView balls;
        public TextView fours;
        public TextView runs;
        public TextView sixes;
        public TextView strikeRate;
        public TextView outDescription;

        public InningsTwoBatterHolder(View view) {
            super(view);
            this.batterName = view.findViewById(R.id.inn2_bat_bname);
            this.runs = view.findViewById(R.id.inn2_bat_r);
            this.balls = view.findViewById(R.id.inn2_bat_b);
            this.fours = view.findViewById(R.id.inn2_bat_4s);
            this.sixes = view.findViewById(R.id.inn2_bat_6s);
            this.strikeRate = view.findViewById(R.id.inn2_bat_sr);
            this.outDescription = view.findViewById(R.id.inn2_outdescription);
        }
    }
}
