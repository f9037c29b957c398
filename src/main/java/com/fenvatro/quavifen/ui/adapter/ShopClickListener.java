/*
 * Click listener bound to one shop; on click it passes that shop's id to the ShopAdapter's
 * ShopActionListener.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.view.View;

import com.fenvatro.quavifen.model.homepage.Shop;

final class ShopClickListener implements View.OnClickListener {
	final ShopAdapter adapter;
	private final Shop shop;

	ShopClickListener(ShopAdapter adapter, Shop shop) {
		super();
		this.adapter = adapter;
		this.shop = shop;
	}
	
	@Override
	public final void onClick(View v) {
        int shopId = shop.getShopId();
        adapter.listener.onShopSelected(shopId);
	}
}
