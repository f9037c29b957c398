/*
 * Dismisses the loading dialog after a feedback submit and shows either the server message or a
 * success string.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.view.View;

import com.fenvatro.quavifen.R;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class FeedbackSubmitCallback implements ResponseCallback<Void>{
	private final FeedbackActivity activity;
	
	FeedbackSubmitCallback(FeedbackActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(ApiResponse<Void> response) {
		activity.loadingDialog.cancel();
		if (response.isFailed()) {
			activity.showToast(response.getMessage());
		} else {
			activity.showToast(R.string.MsgPost_Success);
			// The form is hidden only on success, so after a failure it stays available to send
			// again.
			activity.feedbackForm.setVisibility(View.GONE);
		}
	}

}
