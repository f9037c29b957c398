package com.fenvatro.quavifen.ui.activity.shore;

import quavifen.lib.widget.OnLoadMoreListener;

final class LoadMoreListener implements OnLoadMoreListener {

	final ShopDetailsActivity activity;

	LoadMoreListener(ShopDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		// The page is advanced before the request; DiscountGoodsMoreCallback takes it back if the
		// request fails.
		activity.page++;
		activity.shopRequest.getShopActivities(activity.shopId, activity.page,
				new DiscountGoodsMoreCallback(activity));

	}

}
