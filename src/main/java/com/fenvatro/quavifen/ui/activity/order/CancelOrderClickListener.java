/*
 * On tap, blocks an empty cancel reason with a toast; otherwise it sends the cancel request with a
 * CancelOrderCallback.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.view.View;

final class CancelOrderClickListener implements View.OnClickListener {

	final CancelOrderActivity activity;

	CancelOrderClickListener(CancelOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Whitespace-only text counts as empty, but the untrimmed text is what gets sent.
		if (activity.reasonEdit.getText().toString().trim().equals("")) {
			activity.showToast("请填写您取消订单的理由");
		} else {
			activity.orderApi.setTradeCancel(activity.orderId, activity.uid,
					activity.reasonEdit.getText().toString(),
					new CancelOrderCallback(this));
		}
	}
}
