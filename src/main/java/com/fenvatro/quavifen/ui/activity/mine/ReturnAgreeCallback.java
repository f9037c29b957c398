/*
 * Handles the server's answer to a return-agree request from the order detail screen. On error it
 * shows the server's message; on success it shows a confirmation toast, reloads the order and sets
 * RESULT_OK.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;

import com.fenvatro.quavifen.R;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class ReturnAgreeCallback implements ResponseCallback<Void> {
	final OrderDetailActivity activity;

	ReturnAgreeCallback(OrderDetailActivity orderDetailActivity) {
		this.activity = orderDetailActivity;
	}

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		if (response.isError()) {
			activity.showToast(response.getMessage());
		} else {
			activity.showToast(R.string.receipt_confirmed);
			// The detail view is reloaded so the new order state is shown.
			activity.reloadOrder();
			activity.setResult(Activity.RESULT_OK);
		}
	}
}
