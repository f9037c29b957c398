/*
 * Guards a shop's wallet-payment checkbox: checking is accepted only when the wallet balance
 * covers the goods price, without any delivery fee. The outcome is mirrored into the adapter's
 * walletChecked map and the visibility of the wallet info layout.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.fenvatro.quavifen.model.shopcar.QueryOrderBean;

import quavifen.lib.callback.ToastUtil;

final class WalletCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ShopCartOrderAdapter adapter;
	
	private final QueryOrderBean order;
	
	private final CheckBox walletCheckbox;

	private final LinearLayout walletInfoLayout;

	WalletCheckListener(ShopCartOrderAdapter adapter, QueryOrderBean order, CheckBox walletCheckbox,
			LinearLayout walletInfoLayout) {
		super();
		this.adapter = adapter;
		this.order = order;
		this.walletCheckbox = walletCheckbox;
		this.walletInfoLayout = walletInfoLayout;
	}

	@Override
	public final void onCheckedChanged(CompoundButton one, boolean isChecked) {
		if (isChecked) {
			double goodsPrice = order.getCountPrice();
			double walletPrice = order.getWalletCount();
			// The comparison is strict: price 120 against balance 100 is refused, while 100
			// against 100 is accepted. Unchecking here makes CompoundButton call this method again
			// with false, which repeats the reset.
			if (goodsPrice > walletPrice) {
				ToastUtil.showToast(adapter.context, "钱包余额不足,无法支付");
				walletCheckbox.setChecked(false);
				walletInfoLayout.setVisibility(View.GONE);
				adapter.walletChecked.put(order.getShopId(), false);
			} else {
				walletCheckbox.setChecked(true);
				walletInfoLayout.setVisibility(View.VISIBLE);
				adapter.walletChecked.put(order.getShopId(), true);
			}
		} else {
			walletCheckbox.setChecked(false);
			walletInfoLayout.setVisibility(View.GONE);
			adapter.walletChecked.put(order.getShopId(), false);
		}
	}
}
