/*
 * Receives the shop list for ChooseStoreActivity and dismisses the loading dialog, then either
 * shows the failure message or fills the store list.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.ShopCollection;
import com.fenvatro.quavifen.ui.adapter2.ChooseStoreAdapter;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class ChooseStoreLoadCallback implements ResponseCallback<ArrayList<ShopCollection>> {

	private final ChooseStoreActivity activity;

	ChooseStoreLoadCallback(ChooseStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<ShopCollection>> response) {
		activity.loadingDialog.cancel();
		if (response.isFailed()) {
			if (response.hasMessage()) {
				activity.showToast(response.getMessage());
			}
		} else {
			final ArrayList<ShopCollection> result = response.getData();
			// A null or empty result leaves the current list as it was.
			if (result != null && result.size() > 0) {
				// The first non-empty result creates stores and the adapter. Later results refill
				// that same list in place and notify the adapter, so the adapter keeps working on
				// the list it was built with.
				if (activity.storeAdapter == null) {
					activity.stores = new ArrayList<ShopCollection>();
					activity.stores.addAll(result);
					activity.storeAdapter = new ChooseStoreAdapter(activity,
							activity.stores);
					activity.storeList.setAdapter(activity.storeAdapter);
				} else {
					activity.stores.clear();
					activity.stores.addAll(result);
					activity.storeAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
