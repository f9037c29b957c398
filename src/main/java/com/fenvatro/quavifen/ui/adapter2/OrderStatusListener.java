/*
 * Click handler that passes its row position to onPositionClicked on the WaitPayOrderAdapter's
 * listener, which decides what happens next.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.view.View;

final class OrderStatusListener implements View.OnClickListener {

    public final void onClick(View view) {
        this.owner.listener.onPositionClicked(this.position);
    }

    private final int position;

    OrderStatusListener(WaitPayOrderAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    final WaitPayOrderAdapter owner;
}
