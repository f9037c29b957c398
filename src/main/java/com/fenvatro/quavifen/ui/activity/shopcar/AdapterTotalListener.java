package com.fenvatro.quavifen.ui.activity.shopcar;

import com.fenvatro.quavifen.ui.cart.adapter.OrderTotalListener;

/**
 * Shows the grand total of all shops, delivery fees included, as the adapter recomputes it.
 */
final class AdapterTotalListener implements OrderTotalListener {

	final QueryOrderActivity activity;

	AdapterTotalListener(QueryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTotalChanged(double total) {
		activity.totalPrice = total;
		// Same text as refreshList writes.
		activity.totalText.setText("总计 " + total);
	}
}
