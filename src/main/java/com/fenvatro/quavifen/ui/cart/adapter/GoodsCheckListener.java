/*
 * Handles a click on a goods checkbox by copying the box's checked state into the goods and
 * passing it to the adapter, which recomputes the shop's selection, summary, total and select-all
 * state.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.fenvatro.quavifen.model.shopcar.ShopCar;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;

final class GoodsCheckListener implements View.OnClickListener {
	final ShopCarAdapter adapter;
	private final CheckBox checkBox;
	private final ShopCarGoods goods;
	private final ShopCar car;

	GoodsCheckListener(ShopCarAdapter adapter, CheckBox checkBox, ShopCarGoods goods, ShopCar car) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.goods = goods;
		this.car = car;
	}

	public final void onClick(View v) {
		// Android toggles the checkbox before its click listener runs, so this reads the new
		// state.
		if (checkBox.isChecked()) {
			goods.setSelect(true);
			adapter.updateGoodsSelection(car, goods, true);
		} else {
			goods.setSelect(false);
			adapter.updateGoodsSelection(car, goods, false);
		}
	}
}
