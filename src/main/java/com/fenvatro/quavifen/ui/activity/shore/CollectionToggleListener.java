/*
 * Handles the reply to a goods collect or uncollect request on the goods detail screen. On success
 * it flips the collection flag held by the activity's goodsDetail, updates the shown state through
 * GoodsDetailsActivity.setCollectionState and shows a toast. It also records the new state on the
 * session user with setGoodsCollectionChanged.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.SessionManager;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class CollectionToggleListener implements ResponseCallback<Void> {

	final GoodsDetailsActivity activity;

	CollectionToggleListener(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<Void> response) {
		if (response.hasError())
			return;
		if (response.hasError()) {
			return;
		}
		// The branch reads the flag as it was before the request, so an already collected goods
		// ends up uncollected. An error response leaves everything unchanged.
		if (activity.goodsDetail.isCollection()) {
			activity.showToast("取消收藏");
			GoodsDetailsActivity.setCollectionState(activity, false);
			activity.goodsDetail.setCollection(false);
			SessionManager.getInstance().getUser()
					.setGoodsCollectionChanged(false);
		} else {
			activity.showToast("收藏成功");
			GoodsDetailsActivity.setCollectionState(activity, true);
			activity.goodsDetail.setCollection(true);
			SessionManager.getInstance().getUser()
					.setGoodsCollectionChanged(true);
		}
	}
}
