/*
 * Handles page 1 of the shop's goods for the goods manage screen. It cancels the loading dialog,
 * then replaces the list and adapter with the result or empties them. It also stores the classify
 * list in a static field and, once classifies arrive, builds the filter popup and enables the
 * three filter buttons. An error only ends the list's loading state.
 */
package com.fenvatro.quavifen.ui.activity.store;

import com.fenvatro.quavifen.model.shore.StoreManageGoodsBean;
import com.fenvatro.quavifen.model.shore.StoreManageGoodsResponse;
import com.fenvatro.quavifen.widget.FilterPopup;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class GoodsLoadCallback implements ResponseCallback<StoreManageGoodsResponse> {

	final GoodsManageActivity activity;

	GoodsLoadCallback(GoodsManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<StoreManageGoodsResponse> response) {
		activity.loadingDialog.cancel();
		if (!response.hasError()) {
			// getData is used without a null check, so a successful answer must carry data.
			StoreManageGoodsResponse data = response
					.getData();
			ArrayList<StoreManageGoodsBean> goods = data
					.getGoodsInfo();
			if (goods != null && goods.size() > 0) {
				activity.goodsList.clear();
				activity.goodsList.addAll(goods);
				activity.goodsAdapter.replaceGoods(goods);
				// 10 or more items leaves loading more open; 9 or fewer marks this as the last
				// page.
				activity.goodsListView.setNoMoreData(goods.size() >= 10 ? false
						: true);
			} else {
				// An empty result clears the previous items from the screen.
				activity.goodsList.clear();
				activity.goodsAdapter.replaceGoods(new ArrayList<StoreManageGoodsBean>());
				activity.goodsListView.setNoMoreData(true);
				activity.showMessage("暂无该分类商品");
			}
			GoodsManageActivity.goodsClassifies = data
					.getGoodsClassify();
			if (GoodsManageActivity.goodsClassifies != null
					&& GoodsManageActivity.goodsClassifies.size() > 0) {
				// enable the filter buttons once classifies are known
				activity.classifyPopup = new FilterPopup(activity);
				// A new popup is built on every successful load that brings classifies, replacing
				// the earlier one.
				activity.classifyPopup.setData(activity.goodsService,
						activity.filterListener);
				activity.firstFilterButton.setClickable(true);
				activity.secondFilterButton.setClickable(true);
				activity.thirdFilterButton.setClickable(true);
				activity.firstFilterButton
						.setOnClickListener(activity);
				activity.secondFilterButton
						.setOnClickListener(activity);
				activity.thirdFilterButton
						.setOnClickListener(activity);
			}
			activity.goodsListView.refreshComplete();
		} else {
			activity.goodsListView.finishLoading();
		}
	}
}
