/*
 * Shows one row per BatterScore in a RecyclerView: name, runs, balls, fours, sixes, a strike rate
 * worked out on each bind, and the out description. onCreateViewHolder inflates a row and its
 * holder caches the TextViews once; onBindViewHolder then fills them for a position, passing its
 * strike-rate working values through two adapter fields.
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

public class InningsFourBattingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<BatterScore> batters;
    public LayoutInflater inflater;

    /**
     * Scratch values rewritten on every bind, so they only ever hold the most recently bound row's
     * figures.
     */
    public float rawStrikeRate = 0;
    public float strikeRate = 0;

    public InningsFourBattingAdapter(Activity activity, List<BatterScore> batters) {
        this.activity = activity;
        this.batters = batters;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getItemCount() {
        return batters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder ignores the view type and returns only this
        // holder class.
        final InningsFourBatterHolder inningsFourBatterHolder = (InningsFourBatterHolder) holder;

        inningsFourBatterHolder.batterName.setText(batters.get(position).batsmanName);

        final int runs = batters.get(position).runs;
        final int balls = batters.get(position).balls;

        inningsFourBatterHolder.runs.setText(String.valueOf(batters.get(position).runs));
        inningsFourBatterHolder.balls.setText(String.valueOf(batters.get(position).balls));
        inningsFourBatterHolder.fours.setText(String.valueOf(batters.get(position).fours));
        inningsFourBatterHolder.sixes.setText(String.valueOf(batters.get(position).sixes));
        // Float division: 37 runs off 22 balls gives about 168.18 here, where integer division
        // would give 100.
        rawStrikeRate = ((float) runs / balls) * 100;

        try {
            // Truncates to two decimals rather than rounding: 2 off 3 gives 66.66667, times 100 is
            // 6666.667, floored to 6666, shown as 66.66.
            strikeRate = (float) (Math.floor(rawStrikeRate * 100) / 100.0);
        } catch (Exception e) {
            strikeRate = 0;
        }

        // Zero runs always shows 0.0, which also covers zero balls, where 0 divided by 0 gives
        // NaN.
        if (runs == 0) {
            strikeRate = 0;
        }

        inningsFourBatterHolder.strikeRate.setText(String.valueOf(strikeRate));
        inningsFourBatterHolder.outDescription.setText(batters.get(position).outDescription);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        inflater = LayoutInflater.from(activity);
        return new InningsFourBatterHolder(inflater.inflate(R.layout.inn4_score_bat_item, viewGroup, false));
    }

    public class InningsFourBatterHolder extends RecyclerView.ViewHolder {

        public TextView batterName, runs, balls, fours, sixes, strikeRate, outDescription;

        public InningsFourBatterHolder(View itemView) {
            super(itemView);

            batterName = itemView.findViewById(R.id.inn4_bat_bname);
            runs = itemView.findViewById(R.id.inn4_bat_r);
            balls = itemView.findViewById(R.id.inn4_bat_b);
            fours = itemView.findViewById(R.id.inn4_bat_4s);
            sixes = itemView.findViewById(R.id.inn4_bat_6s);
            strikeRate = itemView.findViewById(R.id.inn4_bat_sr);
            outDescription = itemView.findViewById(R.id.inn4_outdescription);
        }
    }
}
