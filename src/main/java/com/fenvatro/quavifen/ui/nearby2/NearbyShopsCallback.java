/*
 * Handles the first-page answer from loadNearbyShops. It dismisses the loading dialog on every
 * outcome; on success it redraws the centre marker and replaces the rows and markers, and on
 * failure it only ends the list's loading state.
 */
package com.fenvatro.quavifen.ui.nearby2;

import com.fenvatro.quavifen.model.homepage.Shop;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * 附近商家回调
 */
final class NearbyShopsCallback implements ResponseCallback<ArrayList<Shop>> {
	final NearbyShopFragment fragment;
	
	NearbyShopsCallback(NearbyShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<Shop>> response) {
		fragment.loadingDialog.dismiss();
		if (!response.isFailed()) {
			fragment.showCenterMarker();

			ArrayList<Shop> shops = response.getData();
			if (shops != null && shops.size() > 0) {
				fragment.adapter.setShops(shops);
				// A short page ends paging: with pageSize 10, seven shops set no-more-data, while
				// ten leave it open.
				fragment.listView.setNoMoreData(shops.size() < fragment.pageSize);
				fragment.addShopMarkers(shops);
				fragment.listView.setSelection(0);
			} else {
				fragment.adapter.setShops(null);
				fragment.showToast("暂无附近商家信息");
			}
			fragment.listView.refreshComplete();
		} else {
			fragment.listView.finishLoading();
		}
	}
}
