/*
 * Handles the reply to a review submission through the listener's activity. An error shows the
 * server message and keeps the form. Success shows a toast, returns RESULT_OK with an empty intent
 * and finishes the activity.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class EvaluateSubmitCallback implements ResponseCallback<Void> {

	final EvaluateSubmitClickListener submitListener;

	EvaluateSubmitCallback(EvaluateSubmitClickListener submitListener) {
		this.submitListener = submitListener;
	}

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		if (response.isError()) {
			submitListener.activity.showToast(response.getMessage());
		} else {
			submitListener.activity.showToast("提交成功");
			Intent intent = new Intent();
			submitListener.activity.setResult(Activity.RESULT_OK, intent);
			submitListener.activity.finish();
		}
	}
}
