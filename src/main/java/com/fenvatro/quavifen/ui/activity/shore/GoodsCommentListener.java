/*
 * Receives the goods comment list for GoodsDetailsActivity, stores it in the activity's
 * goodsComments field and then asks GoodsDetailsActivity.showComments to render it. An error
 * response leaves both untouched.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.model.shore.GoodsComment;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class GoodsCommentListener implements ResponseCallback<ArrayList<GoodsComment>> {
	final GoodsDetailsActivity activity;

	GoodsCommentListener(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<GoodsComment>> response) {
		if (response.hasError()) {
			return;
		}
		ArrayList<GoodsComment> goodsComments = response.getData();
		activity.goodsComments = goodsComments;
		GoodsDetailsActivity.showComments(activity);
	}
}
