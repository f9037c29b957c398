/*
 * Forwards a tap on its view straight to the pay screen's submitPay, with nothing checked here.
 */
package com.fenvatro.quavifen.ui.activity.shopcar;

import android.view.View;

final class PayClickListener implements View.OnClickListener {

	final OrderPayActivity activity;

	PayClickListener(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.submitPay();
	}
}
