/*
 * Opens ShopDetailsActivity for the tapped entry of CollectionStoreActivity's stores, passing its
 * shop id as an int under "shop_id".
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

final class CollectionStoreItemClickListener implements AdapterView.OnItemClickListener {
	
	private final CollectionStoreActivity activity;
	
	CollectionStoreItemClickListener(CollectionStoreActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// The position matches the adapter's rows because CollectionStoreLoadCallback builds the
		// adapter over this same stores list.
		int shopId = activity.stores.get(pos).getShopId();
		Intent intent = new Intent(activity, ShopDetailsActivity.class);
		intent.putExtra("shop_id", shopId);
		activity.startActivity(intent);

	}
}
