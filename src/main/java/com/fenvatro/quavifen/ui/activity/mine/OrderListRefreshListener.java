/*
 * Reloads the order list from the start when the list view's pull-to-refresh fires.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import quavifen.lib.widget.OnRefreshListener;

final class OrderListRefreshListener implements OnRefreshListener {
	final OrderListActivity activity;

	OrderListRefreshListener(OrderListActivity orderListActivity) {
		this.activity = orderListActivity;
	}

	@Override
	public final void onRefresh() {
		activity.refreshOrders();
	}
}
