/*
 * View holder for a FundsAdapter row, caching its title, detail and value text views.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.TextView;

final class SummaryHolder {
    TextView detailView;
    TextView titleView;
    TextView valueView;
    final FundsAdapter owner;

    private SummaryHolder(FundsAdapter owner) {
        this.owner = owner;
    }

    SummaryHolder(FundsAdapter owner, byte unused) {
        this(owner);
    }
}
