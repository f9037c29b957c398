/*
 * Handles the reply to a confirm-receipt request from an order row. A failure toasts the server's
 * message; success toasts a fixed receipt confirmation and calls onActionDone on the adapter's
 * OrderActionListener so the host can refresh.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.Toast;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class ReceiveConfirmCallback implements ResponseCallback<Void> {

	final OrderListAdapter owner;
	private final int orderPosition;

  ReceiveConfirmCallback(OrderListAdapter owner, int orderPosition) {
    this.owner = owner;
    this.orderPosition = orderPosition;
  }

  @Override
	public void onResponse(ApiResponse<Void> response) {
		if (response.isFailed()) {
			Toast.makeText(owner.context, response.getMessage(), Toast.LENGTH_SHORT).show();

		} else {
			Toast.makeText(owner.context, "已签收", Toast.LENGTH_SHORT).show();
			owner.orderActions.onActionDone();

		}

	}
}
