/*
 * Handles a click on a shop checkbox; since Android has already toggled the box, its new checked
 * state is applied to every goods of that shop through the adapter.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.fenvatro.quavifen.model.shopcar.ShopCar;

final class ShopCarCheckListener implements View.OnClickListener {

	private final CheckBox checkBox;
	private final ShopCar car;
	final ShopCarAdapter adapter;

	ShopCarCheckListener(ShopCarAdapter shopCarAdapter, CheckBox checkBox, ShopCar car) {
		adapter = shopCarAdapter;
		this.checkBox = checkBox;
		this.car = car;
	}

	public final void onClick(View view) {
		if (checkBox.isChecked()) {
			adapter.selectShop(car, true);
		} else {
			adapter.selectShop(car, false);
		}
	}
}
