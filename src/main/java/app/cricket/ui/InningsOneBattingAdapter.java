/*
 * Fills a RecyclerView with one row per BatterScore, showing name, runs, balls, fours, sixes, a
 * strike rate derived at bind time, and the out description. Each holder caches its row's
 * TextViews when created, and onBindViewHolder writes into them, keeping its strike-rate
 * arithmetic in two adapter fields and logging each bound name.
 */
package app.cricket.ui;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrania.ip9.R;

import app.cricket.model.BatterScore;

import java.util.List;

public class InningsOneBattingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<BatterScore> batters;
    public LayoutInflater inflater;
    /**
     * Working values overwritten by every onBindViewHolder call; they carry no per-row state
     * between binds.
     */
    public float rawStrikeRate = 0;
    public float strikeRate = 0;

    public InningsOneBattingAdapter(Activity activity, List<BatterScore> list) {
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
        // Only InningsOneBatterHolder is ever created, whatever the view type, so this cast cannot
        // fail.
        InningsOneBatterHolder inningsOneBatterHolder = (InningsOneBatterHolder) viewHolder;
        inningsOneBatterHolder.batterName.setText(this.batters.get(i).batsmanName);
        int runs = this.batters.get(i).runs;
        int balls = this.batters.get(i).balls;
        inningsOneBatterHolder.runs.setText(String.valueOf(this.batters.get(i).runs));
        inningsOneBatterHolder.balls.setText(String.valueOf(this.batters.get(i).balls));
        inningsOneBatterHolder.fours.setText(String.valueOf(this.batters.get(i).fours));
        inningsOneBatterHolder.sixes.setText(String.valueOf(this.batters.get(i).sixes));
        // Dividing as float keeps the fraction: 45 runs off 30 balls gives 150.0, and 37 off 22
        // about 168.18.
        this.rawStrikeRate = ((float) runs / balls) * 100.0f;
        try {
            // Floors to two decimals, never rounding up: 2 off 3 is 66.66667, times 100 is
            // 6666.667, floor 6666, displayed 66.66.
            this.strikeRate = (float) (Math.floor(this.rawStrikeRate * 100.0f) / 100.0d);
        } catch (Exception exception) {
            this.strikeRate = 0f;
        }
        // Forces 0.0 whenever runs are zero, including the zero-balls case whose 0/0 division is
        // NaN.
        if (runs == 0) {
            this.strikeRate = 0.0f;
        }
        inningsOneBatterHolder.strikeRate.setText(String.valueOf(this.strikeRate));
        inningsOneBatterHolder.outDescription.setText(this.batters.get(i).outDescription);
        // Writes each bound batter's name to the debug log on every bind, including rebinds while
        // scrolling.
        Log.d("suygdcusycg", "sjagbj" + this.batters.get(i).batsmanName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.inflater = LayoutInflater.from(this.activity);
        return new InningsOneBatterHolder(this.inflater.inflate(R.layout.inn1_score_bat_item, viewGroup, false));
    }

    public class InningsOneBatterHolder extends RecyclerView.ViewHolder {
        public TextView batterName;
        public TextView balls;
        public TextView fours;
        public TextView runs;
        public TextView sixes;
        public TextView strikeRate;
        public TextView outDescription;

        public InningsOneBatterHolder(View view) {
            super(view);
            this.batterName = view.findViewById(R.id.inn1_bat_bname);
            this.runs = view.findViewById(R.id.inn1_bat_r);
            this.balls = view.findViewById(R.id.inn1_bat_b);
            this.fours = view.findViewById(R.id.inn1_bat_4s);
            this.sixes = view.findViewById(R.id.inn1_bat_6s);
            this.strikeRate = view.findViewById(R.id.inn1_bat_sr);
            this.outDescription = view.findViewById(R.id.inn1_outdescription);
        }
    }
}
