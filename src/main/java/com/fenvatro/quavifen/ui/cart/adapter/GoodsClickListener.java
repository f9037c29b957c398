/*
 * Forwards a click on a goods row to the adapter's callback with the shop row position, the goods
 * and the goods' index within its shop, all captured when getView bound the row.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.view.View;

import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;

final class GoodsClickListener implements View.OnClickListener {
	private final int position;
	private final ShopCarGoods goods;
	private final int goodsIndex;
	final ShopCarAdapter adapter;

	GoodsClickListener(ShopCarAdapter adapter, int position, ShopCarGoods goods, int goodsIndex) {
		this.adapter = adapter;
		this.position = position;
		this.goods = goods;
		this.goodsIndex = goodsIndex;
	}

	public final void onClick(View v) {
		adapter.callback.onGoodsNumChanged(position, goods, goodsIndex);
	}
}
