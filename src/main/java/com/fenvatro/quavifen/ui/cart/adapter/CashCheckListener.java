/*
 * When a shop's cash radio becomes checked, records pay type 0 for that shop in the adapter's
 * payTypes map. It then opens SelectSendTypeActivity for a result, passing the shop id and that
 * pay type under request code 23131.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.fenvatro.quavifen.ui.activity.shopcar.SelectSendTypeActivity;

final class CashCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ShopCartOrderAdapter adapter;
	
	private final String shopId;

	CashCheckListener(ShopCartOrderAdapter adapter, String shopId) {
		super();
		this.adapter = adapter;
		this.shopId = shopId;
	}

	@Override
	public final void onCheckedChanged(CompoundButton one, boolean isChecked) {
		// Unchecking does nothing, so the stored pay type stays as it was.
		if (isChecked) {
			adapter.payTypes.put(shopId, 0);
			Intent intent = new Intent(adapter.context,
					SelectSendTypeActivity.class);
			intent.putExtra("param_shopid", shopId);
			intent.putExtra("param_pay_type", 0);
			((Activity) adapter.context).startActivityForResult(intent,
					23131);
		}
	}
}
