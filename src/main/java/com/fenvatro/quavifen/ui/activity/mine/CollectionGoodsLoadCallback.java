/*
 * Handles the collected-goods response for CollectionActivity. After the loading dialog is
 * dismissed, it reports a failure, builds a list over the goods, or shows a fixed toast when
 * nothing is collected.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.GoodsCollection;
import com.fenvatro.quavifen.ui.adapter2.GoodsCollectionAdapter;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class CollectionGoodsLoadCallback implements
		ResponseCallback<ArrayList<GoodsCollection>> {

	private final CollectionActivity activity;

	CollectionGoodsLoadCallback(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<GoodsCollection>> response) {
		activity.loadingDialog.cancel();
		// The screen is finished only when the failure carries a message. A failure without one
		// leaves it open.
		if (response.isFailed()) {
			if (response.hasMessage()) {
				activity.showToast(response.getMessage());
				activity.finish();
			}
		} else {
			ArrayList<GoodsCollection> result = response.getData();
			if (result != null && result.size() > 0) {
				// Each successful load replaces both goods and the adapter rather than updating
				// them in place.
				activity.goods = new ArrayList<GoodsCollection>();
				activity.goods.addAll(result);
				activity.goodsAdapter = new GoodsCollectionAdapter(activity, activity.goods);
				activity.goodsList.setAdapter(activity.goodsAdapter);
				activity.goodsAdapter.notifyDataSetChanged();
			} else {
				activity.showToast("你还没收藏任何商品");
			}
		}
	}
}
