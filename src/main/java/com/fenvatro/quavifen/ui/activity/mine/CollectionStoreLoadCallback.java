/*
 * Loads the collected shops for CollectionStoreActivity and dismisses the loading dialog first. It
 * then either reports the failure or creates the adapter over a copy of the result.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.ShopCollection;
import com.fenvatro.quavifen.ui.adapter2.ShopCollectionAdapter;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class CollectionStoreLoadCallback implements ResponseCallback<ArrayList<ShopCollection>> {

	private final CollectionStoreActivity activity;

	CollectionStoreLoadCallback(CollectionStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<ShopCollection>> response) {
		activity.loadingDialog.cancel();
		if (response.isFailed()) {
			if (response.hasMessage()) {
				activity.showToast(response.getMessage());
				// The screen closes only when the failure has a message.
				activity.finish();
			}
		} else {
			ArrayList<ShopCollection> result = response.getData();
			if (result != null && result.size() > 0) {
				// Only the first non-empty result is shown. Once storeAdapter exists, later
				// results are not applied, and an empty result changes nothing.
				if (activity.storeAdapter == null) {
					activity.stores = new ArrayList<ShopCollection>();
					activity.stores.addAll(result);
					activity.storeAdapter = new ShopCollectionAdapter(activity, activity.stores);
					activity.storeList.setAdapter(activity.storeAdapter);
					activity.storeAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
