package com.fenvatro.quavifen.ui.activity.store;

import android.app.Activity;
import android.content.Intent;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

/**
 * On success, returns RESULT_OK, so GoodsManageActivity reloads its list. On error, shows the
 * server message and the screen stays open.
 */
final class GoodsSaveCallback implements ResponseCallback<Void> {

	final GoodsEditActivity activity;

	GoodsSaveCallback(GoodsEditActivity goodseditactivity) {
		activity = goodseditactivity;
	}

	@Override
	public final void onResponse(ApiResponse<Void> apiresponse) {
		if (apiresponse.hasError()) {
			activity.showMessage(apiresponse.getMessage());
		} else {
			activity.showMessage("提交成功");
			Intent intent = new Intent();
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
