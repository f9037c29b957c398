/*
 * Opens the goods detail screen for the tapped visit history row.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.mine.VisitHistoryBean;
import com.fenvatro.quavifen.ui.activity.shore.GoodsDetailsActivity;

final class VisitHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final VisitHistoryActivity activity;

    VisitHistoryItemClickListener(VisitHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes the activity's visits list directly, so that list must match
        // the adapter's rows; the id goes under the key "good_id".
        int id1 = activity.visits.get(position).getGoodsId();
        Intent i = new Intent(activity, GoodsDetailsActivity.class);
        i.putExtra("good_id", id1);
        activity.startActivity(i);
    }
}
