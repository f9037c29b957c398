/*
 * Handles the reply to a refund request from an order row. A failure toasts the server's message;
 * otherwise a fixed success toast is shown and the adapter's OrderActionListener gets
 * onActionDone.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.Toast;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class SubmitRefundCallback implements ResponseCallback<Void> {

	final OrderListAdapter owner;
	private final int orderPosition;

  SubmitRefundCallback(OrderListAdapter owner, int orderPosition) {
    this.owner = owner;
    this.orderPosition = orderPosition;
  }

  @Override
	public void onResponse(ApiResponse<Void> response) {
		if (response.isFailed()) {
			Toast.makeText(owner.context, response.getMessage(), Toast.LENGTH_SHORT).show();

		} else {
			Toast.makeText(owner.context, "提交成功", Toast.LENGTH_SHORT).show();
			owner.orderActions.onActionDone();
		}
	}
}
