/*
 * Handles the checkout answer for QueryOrderActivity: an error shows the server message, and a
 * success stores the CheckOut and applies its shop list.
 */
package com.fenvatro.quavifen.ui.activity.shopcar;

import com.fenvatro.quavifen.model.shopcar.CheckOut;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

/**
 * Receives the default address and the per-shop pay types and wallet balances.
 */
final class CheckoutResultCallback implements ResponseCallback<CheckOut> {

	final QueryOrderActivity activity;

	CheckoutResultCallback(QueryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<CheckOut> response) {
		if (response.isError()) {
			activity.showMessage(response.getMessage());
		} else {
			// Stored before applyCheckOut, so the activity's checkOut is already set when the shop
			// list is applied.
			activity.checkOut = response.getData();
			activity.applyCheckOut(activity.checkOut.getShopList());
		}
	}
}
