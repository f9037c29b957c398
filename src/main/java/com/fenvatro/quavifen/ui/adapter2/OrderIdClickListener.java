/*
 * When the view is tapped, passes the order id this listener was built with to the owning
 * adapter's orderActions, so each listener stays bound to one order.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.view.View;

final class OrderIdClickListener implements View.OnClickListener {
	private final String orderId;
	final OrderListAdapter owner;

	OrderIdClickListener(OrderListAdapter owner, String orderId) {
		this.owner = owner;
		this.orderId = orderId;
	}

	@Override
	public void onClick(View v) {
		owner.orderActions.onActionDoneWithMessage(orderId);
	}
}
