package com.fenvatro.quavifen.ui.activity.shopcar;

import com.fenvatro.quavifen.model.shopcar.TotalPrice;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * Receives the cart priced at the member prices, with its total.
 */
final class TotalPriceResultCallback implements ResponseCallback<ArrayList<TotalPrice>> {

	final QueryOrderActivity activity;

	TotalPriceResultCallback(QueryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<TotalPrice>> response) {
		if (response.isError()) {
			activity.showMessage(response.getMessage());
		} else if (response.getData().size() > 0) {
			TotalPrice price = response.getData().get(0);
			// Set before applyTotalPrice, whose refreshList shows it.
			activity.totalPrice = price.getTotalPrice();
			QueryOrderActivity.applyTotalPrice(activity, price.getCartList());
		}
	}
}
