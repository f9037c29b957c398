/*
 * Handles the two buttons of the delete dialog that a long press on a goods row opens. Cancelling
 * reports the captured shop position and goods to the adapter's callback, then closes the dialog;
 * confirming only closes it.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;
import com.fenvatro.quavifen.widget.purchase.ConfirmDialog;
import com.fenvatro.quavifen.widget.purchase.ConfirmDialogListener;

final class DeleteConfirmListener implements ConfirmDialogListener {
	final GoodsLongClickListener holder;
	private final int i;
	private final ShopCarGoods goods;

	DeleteConfirmListener(GoodsLongClickListener goodsLongClickListener, int position, ShopCarGoods goods) {
		holder = goodsLongClickListener;
		i = position;
		this.goods = goods;
	}

	@Override
	public final void onCancel(ConfirmDialog dialog) {
		// The callback is reached through the long-click listener, which holds the adapter.
		holder.adapter.callback.onGoodsRemoved(i, goods);
		dialog.dismiss();
	}

	@Override
	public final void onConfirm(ConfirmDialog dialog) {
		dialog.dismiss();
	}
}
