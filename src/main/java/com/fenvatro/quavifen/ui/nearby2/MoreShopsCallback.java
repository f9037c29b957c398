package com.fenvatro.quavifen.ui.nearby2;

import com.fenvatro.quavifen.model.homepage.Shop;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * 加载更多商家回调
 */
final class MoreShopsCallback implements ResponseCallback<ArrayList<Shop>> {
	final NearbyShopFragment fragment;
	/** This page as shown: a kept answer and then the server's may both arrive for one request. */
	private ArrayList<Shop> shown;
	
	MoreShopsCallback(NearbyShopFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onResponse(ApiResponse<ArrayList<Shop>> response) {
		// No dialog is dismissed here because loadMoreShops never shows one.
		if (!response.isFailed()) {
			fragment.showCenterMarker();
			ArrayList<Shop> shops = response.getData();
			// The later answer takes the place of the page shown from the earlier one.
			if (shown != null) {
				fragment.adapter.removeShops(shown);
			}
			shown = shops;
			if (shops != null && shops.size() > 0) {
				// Rows are appended, but the map shows only this page's markers.
				fragment.adapter.addShops(shops);
				fragment.addShopMarkers(shops);
			} else {
				// An empty page ends paging.
				fragment.listView.setNoMoreData(true);
				fragment.showToast("没有更多了");
			}
			fragment.listView.refreshComplete();
		} else {
			// Unless the kept answer already showed this page, it is asked for again next time.
			if (shown == null) {
				fragment.pageIndex--;
			}
			fragment.listView.finishLoading();
		}
	}
}
