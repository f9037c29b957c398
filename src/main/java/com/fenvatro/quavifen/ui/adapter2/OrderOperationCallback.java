/*
 * Shows the outcome of an order request. On error it shows the response's message in a short
 * toast. On success it shows a fixed confirmation and then tells the owning adapter's orderActions
 * that the action is done.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.Toast;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

/**
 * Handles the result of verifyOfflineOrder for one row position.
 */
final class OrderOperationCallback implements ResponseCallback<Void> {
	final OrderListAdapter owner;
	private final int position;

	OrderOperationCallback(OrderListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onResponse(ApiResponse<Void> response) {
		if (response.hasError()) {
			Toast.makeText(owner.context, response.getMessage(), Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(owner.context, "已审核", Toast.LENGTH_SHORT).show();
			owner.orderActions.onActionDone();
		}
	}
}
