package com.fenvatro.quavifen.ui.activity.shopcar;

import android.view.View;

/**
 * Submits the order once the address, every shop's delivery type and the invoice are complete.
 */
final class SubmitClickListener implements View.OnClickListener {

	final QueryOrderActivity activity;

	SubmitClickListener(QueryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (QueryOrderActivity.checkAddress(activity) && activity.adapter.isDeliveryChosen()
				&& QueryOrderActivity.checkInvoice(activity)) {
			activity.submitOrder();
		}
	}
}
