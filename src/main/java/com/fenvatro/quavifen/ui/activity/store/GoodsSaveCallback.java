/*
 * Reports the answer to a goods save on the edit screen. An error shows the server message and
 * keeps the screen open; success shows a message, sets RESULT_OK with an empty intent and finishes
 * the screen.
 */
package com.fenvatro.quavifen.ui.activity.store;

import android.app.Activity;
import android.content.Intent;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class GoodsSaveCallback implements ResponseCallback<Void> {

	final GoodsEditActivity activity;

	GoodsSaveCallback(GoodsEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		if (response.hasError()) {
			activity.showMessage(response.getMessage());
		} else {
			activity.showMessage("提交成功");
			Intent intent = new Intent();
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
