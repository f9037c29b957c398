/*
 * Handles the price answer for OrderPayActivity: only the first PayPriceBean is kept, and
 * bindPriceView then shows it.
 */
package com.fenvatro.quavifen.ui.activity.shopcar;

import com.fenvatro.quavifen.model.shopcar.PayPriceBean;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * Receives the amount to pay for the orders and the user's e-coin balance.
 */
final class OrderInfoCallback implements ResponseCallback<ArrayList<PayPriceBean>> {

	final OrderPayActivity activity;

	OrderInfoCallback(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<PayPriceBean>> response) {
		if (response.isError()) {
			activity.showMessage(response.getMessage());
		} else if (response.getData().size() > 0) {
			activity.payPrice = response.getData().get(0);
			activity.bindPriceView();
		}
	}
}
