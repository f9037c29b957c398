/*
 * Handles the reply to a cancel-order request made through an OrderListClickListener, reaching the
 * context and OrderActionListener through owner.owner. A failure toasts the server's message;
 * success toasts a confirmation and then calls onActionDone.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.Toast;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class CancelOrderCallback implements ResponseCallback<Void> {

	final OrderListClickListener owner;
	private final int orderPosition;

  CancelOrderCallback(OrderListClickListener owner, int orderPosition) {
    this.owner = owner;
    this.orderPosition = orderPosition;
  }

  @Override
	public void onResponse(ApiResponse<Void> response) {
		if (response.isFailed()) {
			Toast.makeText(owner.owner.context, response.getMessage(), Toast.LENGTH_SHORT).show();

		} else {
			Toast.makeText(owner.owner.context, "已取消订单", Toast.LENGTH_SHORT).show();
			owner.owner.orderActions.onActionDone();
		}
	}
}
