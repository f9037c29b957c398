/*
 * Public view holder for a VisitHistoryAdapter row, caching the goods image, name and price views.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

public final class VisitHistoryHolder {
    public ImageView imageView;
    public TextView nameView;
    public TextView priceView;
    public VisitHistoryHolder(VisitHistoryAdapter owner) {
        this.owner = owner;
    }

    final VisitHistoryAdapter owner;
}
