/*
 * Renders a RecyclerView list of BatterScore rows, each with name, runs, balls, fours, sixes,
 * strike rate and out description. onCreateViewHolder inflates a row whose holder looks up its
 * TextViews once; onBindViewHolder fills them for a position, computing the strike rate into two
 * adapter fields and truncating it to two decimals.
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

public class InningsThreeBattingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<BatterScore> batters;
    public LayoutInflater inflater;
    /**
     * Shared scratch space for onBindViewHolder; each call overwrites both, so they describe only
     * the last bound row.
     */
    public float rawStrikeRate = 0;
    public float strikeRate = 0;

    public InningsThreeBattingAdapter(Activity activity, List<BatterScore> list) {
        this.activity = activity;
        this.batters = list;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getItemCount() {
        // Reads the constructor's list directly, so edits to that list appear only once the
        // adapter is notified.
        return this.batters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InningsThreeBatterHolder inningsThreeBatterHolder = (InningsThreeBatterHolder) viewHolder;
        inningsThreeBatterHolder.batterName.setText(this.batters.get(i).batsmanName);
        int runs = this.batters.get(i).runs;
        int balls = this.batters.get(i).balls;
        inningsThreeBatterHolder.runs.setText(String.valueOf(this.batters.get(i).runs));
        inningsThreeBatterHolder.balls.setText(String.valueOf(this.batters.get(i).balls));
        inningsThreeBatterHolder.fours.setText(String.valueOf(this.batters.get(i).fours));
        inningsThreeBatterHolder.sixes.setText(String.valueOf(this.batters.get(i).sixes));
        // Float division, so 37 runs off 22 balls is about 168.18 instead of the 100 that integer
        // division would give.
        this.rawStrikeRate = ((float) runs / balls) * 100.0f;
        try {
            // Truncates rather than rounds: 2 off 3 gives 66.66667, times 100 is 6666.667, floored
            // to 6666, so 66.66 appears.
            this.strikeRate = (float) (Math.floor(this.rawStrikeRate * 100.0f) / 100.0d);
        } catch (Exception exception) {
            this.strikeRate = 0f;
        }
        // Zero runs shows 0.0, which also replaces the NaN from 0 divided by 0 when no balls were
        // faced.
        if (runs == 0) {
            this.strikeRate = 0.0f;
        }
        inningsThreeBatterHolder.strikeRate.setText(String.valueOf(this.strikeRate));
        inningsThreeBatterHolder.outDescription.setText(this.batters.get(i).outDescription);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.inflater = LayoutInflater.from(this.activity);
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new InningsThreeBatterHolder(this.inflater.inflate(R.layout.inn3_score_bat_item, viewGroup, false));
    }

    public class InningsThreeBatterHolder extends RecyclerView.ViewHolder {
        public TextView batterName;
        public TextView balls;
        public TextView fours;
        public TextView runs;
        public TextView sixes;
        public TextView strikeRate;
        public TextView outDescription;

        public InningsThreeBatterHolder(View view) {
            super(view);
            this.batterName = view.findViewById(R.id.inn3_bat_bname);
            this.runs = view.findViewById(R.id.inn3_bat_r);
            this.balls = view.findViewById(R.id.inn3_bat_b);
            this.fours = view.findViewById(R.id.inn3_bat_4s);
            this.sixes = view.findViewById(R.id.inn3_bat_6s);
            this.strikeRate = view.findViewById(R.id.inn3_bat_sr);
            this.outDescription = view.findViewById(R.id.inn3_outdescription);
        }
    }
}
