/*
 * Receives the server's answer to a name change started by NicknameUpdateTask and, on success,
 * brings the session user and the personal info screen up to date.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class NicknameUpdateCallback implements ResponseCallback<Void> {
	final PersonalInfoActivity activity;

	NicknameUpdateCallback(PersonalInfoActivity personalInfoActivity, String newName) {
		this.activity = personalInfoActivity;

		this.newName = newName;
	}

	private final String newName;

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		// The dialog is dismissed before the error check so it also closes on failure, where no
		// toast or other feedback follows.
		activity.loadingDialog.dismiss();
		if (!response.isError()) {
			activity.showToast("修改用户名成功！");
			// The cached session user takes the name held by this callback, not a value read back
			// from the server.
			activity.sessionManager.getUser().setRealName(newName);

			activity.setResult(Activity.RESULT_OK);
			PersonalInfoActivity.onNameUpdated(activity);
		}
	}
}
