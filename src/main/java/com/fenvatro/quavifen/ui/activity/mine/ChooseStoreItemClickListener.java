/*
 * Handles a tap in the store list by recording the tapped shop's id, putting its shop name in the
 * static storeId, and finishing ChooseStoreActivity with that id as the result code.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ChooseStoreItemClickListener implements AdapterView.OnItemClickListener {

	private final ChooseStoreActivity activity;

	ChooseStoreItemClickListener(ChooseStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes activity.stores directly, so that list must stay in the adapter's
		// order.
		activity.selectedIndex = activity.stores.get(position).getShopId();
		ChooseStoreActivity.storeId = activity.stores.get(position).getShopName();
		Intent intent = new Intent();
		// the chosen shop id is handed back as the result code
		activity.setResult(activity.selectedIndex, intent);
		activity.finish();
	}
}
