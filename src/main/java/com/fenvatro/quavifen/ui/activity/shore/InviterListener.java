/*
 * Handles the inviter reply for InviterActivity. It closes the loading dialog first. On success
 * with a non-null, non-empty list, it stores the first entry's url as the activity's shareUrl.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.model.share.InviterBean;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class InviterListener implements ResponseCallback<ArrayList<InviterBean>> {

	final InviterActivity activity;

	InviterListener(InviterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<InviterBean>> response) {
		// Dismissing before the error check keeps the dialog from staying open when the request
		// fails.
		activity.loadingDialog.dismiss();
		if (response.hasError()) {
			return;
		}
		ArrayList<InviterBean> inviters = response.getData();
		if (null != inviters && inviters.size() > 0) {
			activity.shareUrl = inviters.get(0).getUrl();
		}
	}

}
