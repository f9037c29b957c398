/*
 * Opens shop details when a row of the fragment's shop list is tapped, sending that shop's id as
 * "shop_id".
 */
package com.fenvatro.quavifen.ui.nearby2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

final class ItemClickListener implements OnItemClickListener {
	final NearbyShopFragment fragment;
	
	ItemClickListener(NearbyShopFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int pos, long id) {
		Intent intent = new Intent(fragment.context, ShopDetailsActivity.class);
		// The list position is one ahead of the adapter index, so position 1 opens the adapter's
		// first shop.
		intent.putExtra("shop_id", fragment.adapter.getShop(pos - 1)
				.getShopId());
		fragment.startActivity(intent);
	}
}
