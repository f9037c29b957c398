/*
 * Opens the shop details screen for the shop whose map bubble was tapped, passing its id under
 * "shop_id". MarkerClickListener creates one per bubble, and the fragment it holds supplies the
 * context and starts the activity.
 */
package com.fenvatro.quavifen.ui.nearby2;

import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.fenvatro.quavifen.model.homepage.Shop;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

final class InfoWindowClickListener implements OnInfoWindowClickListener {
	final MarkerClickListener listener;
	private final Shop shop;
	
	InfoWindowClickListener(MarkerClickListener listener, Shop shop) {
		this.listener = listener;
		this.shop = shop;
	}
	
	@Override
	public final void onInfoWindowClick() {
		Intent intent = new Intent(listener.fragment.context, ShopDetailsActivity.class);
		intent.putExtra("shop_id", shop.getShopId());
		listener.fragment.startActivity(intent);
	}
}
