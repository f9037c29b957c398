/*
 * Handles the server's answer to a trade confirmation from the order detail screen. An error shows
 * the server's message; success shows a confirmation toast, reloads the order and sets RESULT_OK.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;

import com.fenvatro.quavifen.R;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class TradeConfirmCallback implements ResponseCallback<Void> {
	final OrderDetailActivity activity;

	TradeConfirmCallback(OrderDetailActivity orderDetailActivity) {
		this.activity = orderDetailActivity;
	}

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		if (response.isError()) {
			activity.showToast(response.getMessage());
		} else {
			activity.showToast(R.string.receipt_confirmed);
			activity.reloadOrder();
			// RESULT_OK reaches the screen that opened the detail view.
			activity.setResult(Activity.RESULT_OK);
		}
	}
}
