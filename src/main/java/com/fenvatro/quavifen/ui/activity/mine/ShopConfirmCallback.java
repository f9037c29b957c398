/*
 * Handles the server's answer to a shop-side confirmation from the order detail screen. Errors
 * show the server's message; success shows a confirmation toast, reloads the order and sets
 * RESULT_OK.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;

import com.fenvatro.quavifen.R;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class ShopConfirmCallback implements ResponseCallback<Void> {
	final OrderDetailActivity activity;

	ShopConfirmCallback(OrderDetailActivity orderDetailActivity) {
		this.activity = orderDetailActivity;
	}

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		if (response.isError()) {
			activity.showToast(response.getMessage());
		} else {
			activity.showToast(R.string.receipt_confirmed);
			activity.reloadOrder();
			// The calling screen receives RESULT_OK once this screen finishes.
			activity.setResult(Activity.RESULT_OK);
		}
	}
}
