package com.fenvatro.quavifen.ui.adapter2;

import android.widget.Toast;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

/**
 * Reply to an exchange confirm: on failure shows the server message; on success confirms and calls
 * onActionDone.
 */
final class ExchangeConfirmCallback implements ResponseCallback<Void> {

	final OrderListAdapter owner;
	private final int orderPosition;

  ExchangeConfirmCallback(OrderListAdapter owner, int orderPosition) {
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
