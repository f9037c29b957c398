/*
 * Adapter for a points history list, where each Score row shows its time, its source and a signed
 * amount built from the flag and the score. Rows reuse a ScoreHolder stored in the view tag. The
 * list given to the constructor is read directly, without copying it.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.Score;

import java.util.ArrayList;

/*******************************我的积分**************************************/
public final class ScoreAdapter extends BaseAdapter {
    public ScoreAdapter(Context context, ArrayList<Score> items) {
        this.context = context;
        this.items = items;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // Ids are just row positions.
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        Score score = this.items.get(position);
        ScoreHolder holder;
        if (this.items != null && this.items.size() > 0) {
            if (convertView == null) {
                holder = new ScoreHolder(this, (byte) 0);
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_score, (ViewGroup) null);
                holder.timeView = convertView.findViewById(R.id.se_score_time);
                holder.sourceView = convertView.findViewById(R.id.se_score_source);
                holder.valueView = convertView.findViewById(R.id.se_score_value);
                convertView.setTag(holder);
            } else {
                holder = (ScoreHolder) convertView.getTag();
            }

            // Flag 1 gives a "+" sign and any other flag gives "-"; for example, flag 1 with score
            // 20 shows "+20", and flag 0 with score 5 shows "-5".
            if (score.getFlag() == 1) {
                this.sign = "+";
            } else {
                this.sign = "-";
            }

            StringBuffer buffer = new StringBuffer(this.sign);
            buffer.append(score.getScore());
            holder.timeView.setText(score.getTime());
            holder.sourceView.setText(score.getSource());
            holder.valueView.setText(buffer.toString());
        } else {
            convertView = null;
        }

        return convertView;
    }

    private Context context;
    private ArrayList<Score> items;
    /**
     * Holds the sign of the row bound last; it is rewritten before each use, so no row reads
     * another row's sign.
     */
    private String sign = "";
}
