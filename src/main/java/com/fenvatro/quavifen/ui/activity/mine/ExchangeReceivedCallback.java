/*
 * Handles the server's answer to marking an exchanged item as received. On failure it shows the
 * server message; on success it shows a fixed toast, reloads the order and reports RESULT_OK.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class ExchangeReceivedCallback implements ResponseCallback<Void> {
	final OrderDetailActivity activity;

	ExchangeReceivedCallback(OrderDetailActivity orderDetailActivity) {
		this.activity = orderDetailActivity;
	}

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		if (response.isError()) {
			activity.showToast(response.getMessage());
		} else {
			activity.showToast("已签收");
			activity.reloadOrder();
			// RESULT_OK is only set on success, so a failed call leaves the previous result in
			// place.
			activity.setResult(Activity.RESULT_OK);
		}
	}
}
