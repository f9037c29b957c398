/*
 * Receives the reply to a courier delivery, which submitDelivery sends for send type 3. An error
 * shows the server message and leaves the form open. Success shows a toast, returns RESULT_OK with
 * an empty intent and finishes the activity.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class DeliverByCourierCallback implements ResponseCallback<Void> {

	final DeliverConfirmActivity activity;

	DeliverByCourierCallback(DeliverConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		if (response.isError()) {
			activity.showToast(response.getMessage());
		} else {
			activity.showToast("提交成功");
			Intent intent = new Intent();
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
