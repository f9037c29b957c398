/*
 * Pull-to-refresh handler for the shop screen. It resets paging to page 1, shows the loading
 * dialog and requests the first page of shop activities with DiscountGoodsLoadCallback.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import quavifen.lib.widget.OnRefreshListener;

final class RefreshListener implements OnRefreshListener {

	final ShopDetailsActivity activity;

	RefreshListener(ShopDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.page = 1;
		activity.loadingDialog.show();
		activity.shopRequest.getShopActivities(activity.shopId, activity.page,
				new DiscountGoodsLoadCallback(activity));

	}

}
