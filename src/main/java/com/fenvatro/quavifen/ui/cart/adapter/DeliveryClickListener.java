/*
 * Opens SelectSendTypeActivity to pick a shop's delivery, passing the shop id and the pay type
 * already stored in the adapter, with request code 23131 as the pay-type radios use. With no pay
 * type recorded for the shop, it only shows a toast.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvatro.quavifen.ui.activity.shopcar.SelectSendTypeActivity;

import quavifen.lib.callback.ToastUtil;

final class DeliveryClickListener implements View.OnClickListener {

	final ShopCartOrderAdapter adapter;
	
	private final String shopId;

	DeliveryClickListener(ShopCartOrderAdapter adapter, String shopId) {
		super();
		this.adapter = adapter;
		this.shopId = shopId;
	}

	@Override
	public final void onClick(View view) {
		// The stored pay type is read again below, so it must be set before delivery can be
		// chosen.
		if (adapter.payTypes.get(shopId) != null) {
			Intent intent = new Intent(adapter.context, SelectSendTypeActivity.class);
			intent.putExtra("param_shopid", shopId);
			intent.putExtra("param_pay_type", adapter.payTypes.get(shopId));
			((Activity) adapter.context).startActivityForResult(intent, 23131);
		} else {
			ToastUtil.showToast(adapter.context, "请先选择支付方式");
		}

	}
}
