/*
 * Opens a confirmation dialog when a goods row is long-pressed, showing the delete tip resource
 * formatted with the goods name, and attaches a DeleteConfirmListener that carries this shop
 * position and goods.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.view.View;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;
import com.fenvatro.quavifen.widget.purchase.ConfirmDialog;

final class GoodsLongClickListener implements View.OnLongClickListener {
	private final ShopCarGoods goods;
	final ShopCarAdapter adapter;
	private final int position;

	GoodsLongClickListener(ShopCarAdapter adapters, ShopCarGoods goods, int position) {
		adapter = adapters;
		this.goods = goods;
		this.position = position;
	}

	public final boolean onLongClick(View v) {
		ConfirmDialog dialog = new ConfirmDialog(adapter.context);
		String message = adapter.context.getString(R.string.shop_car_delete_tip);
		String format = String.format(message, goods.getGoodsName());
		dialog.setMessage(format);
		dialog.setListener(new DeleteConfirmListener(this, position, goods));
		dialog.show();
		// Returning false reports the long press as not consumed.
		return false;
	}
}
