/*
 * Forwards a load-more request from the list widget to the unpaid-order screen's next-page load.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import quavifen.lib.widget.OnLoadMoreListener;

final class WaitPayOrderLoadMoreListener implements OnLoadMoreListener {

    final WaitPayOrderActivity activity;

    WaitPayOrderLoadMoreListener(WaitPayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        WaitPayOrderActivity.loadNextPage(activity);
    }
}
