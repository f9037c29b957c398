/*
 * Fills EvaluateOrderActivity's goods list from a loaded order-detail response, or shows the error
 * and closes the screen. Only the first OrderDetailBean is read. Its goods are copied into the
 * activity's own orderGoodsList, which backs a GoodsScoreAdapter created on the first non-empty
 * load and refreshed in place on later loads.
 */
package com.fenvatro.quavifen.ui.activity.order;

import com.fenvatro.quavifen.model.mine.OrderDetailBean;
import com.fenvatro.quavifen.ui.adapter2.GoodsScoreAdapter;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class EvaluateOrderLoadCallback implements ResponseCallback<ArrayList<OrderDetailBean>> {
	final EvaluateOrderActivity activity;

	EvaluateOrderLoadCallback(EvaluateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<OrderDetailBean>> result) {
		// An error without a message is ignored: the screen neither shows anything nor closes.
		if (result.isError()) {
			if (result.hasMessage()) {
				activity.showMessage(result.getMessage());
				activity.finish();
			}
		} else {
			// Requires the response list to hold at least one order, because get(0) on an empty
			// list throws.
			activity.goodsList = result.getData().get(0).getGoodsBean();
			if (activity.goodsList != null && activity.goodsList.size() > 0) {
				if (activity.goodsAdapter == null) {
					activity.orderGoodsList = new ArrayList<>();
					activity.orderGoodsList.addAll(activity.goodsList);
					activity.goodsAdapter = new GoodsScoreAdapter(activity,
							activity.orderGoodsList);
					activity.goodsListView.setAdapter(activity.goodsAdapter);
				} else {
					// The adapter keeps a reference to orderGoodsList, so the same list is cleared
					// and refilled rather than replaced.
					activity.orderGoodsList.clear();
					activity.orderGoodsList.addAll(activity.goodsList);
					activity.goodsAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
