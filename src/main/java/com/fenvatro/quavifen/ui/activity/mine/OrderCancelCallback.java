/*
 * Handles the cancel-order response for OrderDetailActivity. A failure shows the server message
 * and keeps the screen open.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class OrderCancelCallback implements ResponseCallback<Void> {

	private final OrderDetailActivity activity;
	
	OrderCancelCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse<Void> response) {
		if (response.isFailed()) {
			activity.showToast(response.getMessage());
		} else {
			activity.showToast("已取消订单");
			Intent intent = new Intent();
			// An empty intent is passed, so the RESULT_OK code alone tells the calling screen the
			// order was cancelled.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
