/*
 * Handles the shop search response the same way the goods callback does: it closes the loading
 * dialog in every case, draws shop markers or shows a toast when nothing came back, refills the
 * fragment's shops list in place or adopts the result, and binds the result to the shop adapter.
 */
package com.fenvatro.quavifen.ui.nearby;

import com.fenvatro.quavifen.model.homepage.Shop;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class ShopSearchCallback implements
		ResponseCallback<ArrayList<Shop>> {

	final NearbyFragment fragment;

	ShopSearchCallback(NearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final ApiResponse<ArrayList<Shop>> response) {
		this.fragment.progressDialog.dismiss();
		if (!response.hasError()) {
			ArrayList<Shop> items = response.getData();
			if (items != null && items.size() > 0) {
				this.fragment.renderShopMarkers(items);
			} else {
				this.fragment.showToast("没有搜索到相关商家");
			}
			if (this.fragment.shops == null) {
				this.fragment.shops = items;
			} else {
				this.fragment.shops.clear();
				if (items != null) {
					this.fragment.shops.addAll(items);
				}
			}
			this.fragment.listView.setAdapter(this.fragment.shopAdapter);
			this.fragment.shopAdapter.setShops(items);
		}
	}
}
