package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;

import com.fenvatro.quavifen.ui.adapter2.OrderActionListener;

/**
 * Bridges the order list adapter's action events to OrderListActivity, either reloading the list
 * or opening one order's detail screen.
 */
final class OrderItemListener implements OrderActionListener {
	final OrderListActivity activity;

	OrderItemListener(final OrderListActivity orderListActivity) {
		this.activity = orderListActivity;
	}

	@Override
	public final void onActionDone() {
		// The list is reloaded first, then the adapter is told to redraw what it currently holds.
		activity.refreshOrders();
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public final void onActionDoneWithMessage(String message) {
		Intent detail = new Intent(activity, OrderDetailActivity.class);
		// The message passed from the adapter is used as the order id.
		detail.putExtra("orderid", message);
		// Shop orders are opened with the shop id; all other orders with the user uid.
		if (OrderListActivity.isShopOrder()) {
			detail.putExtra("mshopid", OrderListActivity.shopId);
		} else {
			detail.putExtra("uid", OrderListActivity.userUid);
		}
		// Request code 911 lets the list screen recognise results coming back from the detail
		// screen.
		activity.startActivityForResult(detail, 911);
	}
}
