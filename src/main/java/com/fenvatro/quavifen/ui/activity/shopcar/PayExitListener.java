/*
 * A dialog button handler that first closes the dialog, then finishes OrderPayActivity without
 * setting any result itself.
 */
package com.fenvatro.quavifen.ui.activity.shopcar;

import android.content.DialogInterface;

/**
 * Leaves the pay screen with the orders unpaid.
 */
final class PayExitListener implements DialogInterface.OnClickListener {

	final OrderPayActivity activity;

	PayExitListener(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
