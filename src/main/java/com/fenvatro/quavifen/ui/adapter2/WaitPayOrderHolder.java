/*
 * View holder for a WaitPayOrderAdapter row, caching its checkbox, goods container, layouts and
 * text views; ItemCheckListener reads the checkbox from it when clicked.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class WaitPayOrderHolder {
    public TextView actionButton;
    CheckBox checkBox;
    TextView cancelView;
    LinearLayout goodsContainer;
    LinearLayout itemLayout;
    TextView payView;
    TextView priceView;
    TextView shopView;
    TextView statusView;
    TextView timeView;

    public WaitPayOrderHolder(WaitPayOrderAdapter owner) {
        this.owner = owner;
    }

    final WaitPayOrderAdapter owner;
}
