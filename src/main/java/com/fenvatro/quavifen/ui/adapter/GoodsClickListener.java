/*
 * Click listener bound to one goods item in a shop row; on click it passes that item's id to the
 * ShopAdapter's ShopActionListener.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.view.View;

import com.fenvatro.quavifen.model.homepage.ShopGoodsDetail;

final class GoodsClickListener implements View.OnClickListener {
	final ShopAdapter adapter;
	private final ShopGoodsDetail goods;

	GoodsClickListener(ShopAdapter adapter, ShopGoodsDetail goods) {
		super();
		this.adapter = adapter;
		this.goods = goods;
	}
	
	@Override
	public final void onClick(View v) {
        int goodId = goods.getGoodId();
        adapter.listener.onGoodsSelected(goodId);
	}
}
