/*
 * Forwards a pull-to-refresh from the list widget to the unpaid-order screen's refresh.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import quavifen.lib.widget.OnRefreshListener;

final class WaitPayOrderRefreshListener implements OnRefreshListener {

    final WaitPayOrderActivity activity;

    WaitPayOrderRefreshListener(WaitPayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.refreshOrders();
    }
}
