/*
 * Receives the answer to the shop-confirm request that the action button sends with "1" for status
 * codes 1005 and 1014. Errors toast the server message; success toasts the receipt-confirmed
 * string and calls onActionDone.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.Toast;

import com.fenvatro.quavifen.R;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class ShopConfirmCallback implements ResponseCallback<Void> {

	private final int position;
	final OrderActionClickListener parent;

	ShopConfirmCallback(OrderActionClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onResponse(ApiResponse<Void> response) {
		if (response.hasError()) {
			Toast.makeText(parent.owner.context, response.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(parent.owner.context, R.string.receipt_confirmed,
					Toast.LENGTH_SHORT).show();
			parent.owner.orderActions.onActionDone();
		}
	}

}
