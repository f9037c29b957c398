/*
 * Forwards a click on the goods count text to the adapter's callback with the shop row position,
 * the goods and its index in the shop, making the same call as the row click listener.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.view.View;

import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;

final class GoodsNumClickListener implements View.OnClickListener {
	private final int position;
	private final ShopCarGoods goods;
	private final int goodsIndex;
	final ShopCarAdapter adapter;

	GoodsNumClickListener(ShopCarAdapter shopCarAdapter, int position, ShopCarGoods goods, int i) {
		adapter = shopCarAdapter;
		this.position = position;
		this.goods = goods;
		this.goodsIndex = i;
	}

	public final void onClick(View v) {
		adapter.callback.onGoodsNumChanged(position, goods, goodsIndex);
	}
}
