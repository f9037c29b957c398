/*
 * Handles the server's answer to marking a returned item as received. An error shows the server
 * message; success shows a fixed toast, reloads the order and reports RESULT_OK.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class ReturnReceivedCallback implements ResponseCallback<Void> {
	final OrderDetailActivity activity;

	ReturnReceivedCallback(OrderDetailActivity orderDetailActivity) {
		this.activity = orderDetailActivity;
	}

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		if (response.isError()) {
			activity.showToast(response.getMessage());
		} else {
			activity.showToast("已签收");
			activity.reloadOrder();
			// Only a successful call marks the result OK.
			activity.setResult(Activity.RESULT_OK);
		}
	}
}
