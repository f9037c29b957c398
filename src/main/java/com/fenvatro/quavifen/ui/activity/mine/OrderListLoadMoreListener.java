/*
 * Passes the list view's load-more event to OrderListActivity.loadNextPage for the bound activity.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import quavifen.lib.widget.OnLoadMoreListener;

final class OrderListLoadMoreListener implements OnLoadMoreListener {
	final OrderListActivity activity;

	OrderListLoadMoreListener(OrderListActivity orderListActivity) {
		this.activity = orderListActivity;
	}

	@Override
	public final void onLoadMore() {
		OrderListActivity.loadNextPage(activity);
	}
}
