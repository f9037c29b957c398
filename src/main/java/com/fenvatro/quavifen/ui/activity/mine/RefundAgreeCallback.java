/*
 * Handles the server's answer to a refund-agree request from the order detail screen. It shows the
 * server's message on error; on success it shows a confirmation toast, reloads the order and sets
 * RESULT_OK.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;

import com.fenvatro.quavifen.R;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class RefundAgreeCallback implements ResponseCallback<Void> {
	final OrderDetailActivity activity;

	RefundAgreeCallback(OrderDetailActivity orderDetailActivity) {
		this.activity = orderDetailActivity;
	}

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		if (response.isError()) {
			activity.showToast(response.getMessage());
		} else {
			activity.showToast(R.string.receipt_confirmed);
			activity.reloadOrder();
			// Set only on success, so the caller learns the order changed.
			activity.setResult(Activity.RESULT_OK);
		}
	}
}
