/*
 * Handles the reply to a cancel request. On error it shows the server message and keeps the screen
 * open. On success it shows a confirmation toast, returns RESULT_OK with an empty intent and
 * finishes the activity.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class CancelOrderCallback implements ResponseCallback<Void> {

	/**
	 * Used only to reach the activity that the listener was built with.
	 */
	final CancelOrderClickListener cancelOrderClickListener;

	CancelOrderCallback(CancelOrderClickListener cancelOrderClickListener) {
		this.cancelOrderClickListener = cancelOrderClickListener;
	}

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		if (response.isError()) {
			cancelOrderClickListener.activity.showToast(response.getMessage());
		} else {
			cancelOrderClickListener.activity.showToast("已取消订单");
			Intent intent = new Intent();
			cancelOrderClickListener.activity.setResult(Activity.RESULT_OK,
					intent);
			cancelOrderClickListener.activity.finish();
		}
	}
}
