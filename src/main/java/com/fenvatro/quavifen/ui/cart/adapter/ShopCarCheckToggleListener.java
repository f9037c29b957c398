/*
 * Handles a click on the shop name, which does not toggle the checkbox, so the shop gets the
 * opposite of the box's current state: a checked box deselects all its goods and an unchecked box
 * selects them.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.fenvatro.quavifen.model.shopcar.ShopCar;

final class ShopCarCheckToggleListener implements View.OnClickListener {
	private final ShopCar car;
	private final CheckBox checkBox;
	final ShopCarAdapter adapter;

	ShopCarCheckToggleListener(ShopCarAdapter shopCarAdapter, CheckBox checkBox, ShopCar car) {
		adapter = shopCarAdapter;
		this.checkBox = checkBox;
		this.car = car;
	}

	public final void onClick(View view) {
		if (checkBox.isChecked()) {
			// 这样取消选框选中状态的时候是全不选
			adapter.selectShop(car, false);
		} else {
			// 这个地方我们设置店铺中的商品全选
			// 店铺也是选中状态
			adapter.selectShop(car, true);
		}
	}
}
