/*
 * Handles the answer to creating a trade QR code. It cancels the loading dialog and, on failure,
 * shows the server message. Otherwise it trims the first result's URL, keeps it and the order id
 * on the create screen, and opens BarCodePicActivity with both as extras.
 */
package com.fenvatro.quavifen.ui.activity.store;

import android.content.Intent;

import com.fenvatro.quavifen.model.mine.BarCodeInfo;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class BarCodeCallback implements ResponseCallback<ArrayList<BarCodeInfo>> {

	final CreateBarCodeActivity activity;

	BarCodeCallback(CreateBarCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<BarCodeInfo>> response) {
		activity.loadingDialog.cancel();
		if (response.isFailed())
			activity.showMessage(response.getMessage());
		else {
			// Only the first result is read, so a successful answer must hold at least one entry.
			// Example trim: "x/pay?id=5&type=1" becomes "pay?id=5", since the end index of "&type"
			// is exclusive.
			activity.payUrl = response.getData().get(0).getUrl();
			// keep the part from "pay" up to "&type"
			activity.payUrl = activity.payUrl.substring(activity.payUrl
					.indexOf("pay"), activity.payUrl.indexOf("&type"));
			activity.orderId = response.getData().get(0).getOrderId();
			Intent intent = new Intent(activity, BarCodePicActivity.class);
			intent.putExtra("orderid", activity.orderId);
			intent.putExtra("url", activity.payUrl);
			activity.startActivity(intent);
		}
	}
}
