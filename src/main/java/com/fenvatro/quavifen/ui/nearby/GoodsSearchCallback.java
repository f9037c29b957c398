/*
 * Handles the goods search response: it closes the loading dialog whatever the outcome, draws
 * markers for a non-empty result or shows a toast, then stores the result in the fragment and
 * binds it to the list.
 */
package com.fenvatro.quavifen.ui.nearby;

import com.fenvatro.quavifen.model.homepage.SearchGood;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class GoodsSearchCallback implements
		ResponseCallback<ArrayList<SearchGood>> {

	final NearbyFragment fragment;

	GoodsSearchCallback(NearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final ApiResponse<ArrayList<SearchGood>> response) {
		this.fragment.progressDialog.dismiss();
		if (!response.hasError()) {
			ArrayList<SearchGood> items = response.getData();
			if (items != null && items.size() > 0) {
				this.fragment.renderGoodMarkers(items);
			} else {
				this.fragment.showToast("没有搜索到相关商品");
			}
			// An existing list is emptied and refilled in place rather than replaced, so the
			// fragment keeps the same list object across searches.
			if (this.fragment.goods == null) {
				this.fragment.goods = items;
			} else {
				this.fragment.goods.clear();
				if (items != null) {
					this.fragment.goods.addAll(items);
				}
			}
			this.fragment.listView.setAdapter(this.fragment.goodAdapter);
			this.fragment.goodAdapter.setResults(items);
		}
	}
}
