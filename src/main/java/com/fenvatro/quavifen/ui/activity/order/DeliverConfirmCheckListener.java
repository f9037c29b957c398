/*
 * Copies the auto-confirm checkbox into the activity's autoConfirm string as "1" or "0".
 * setShopDelivery then sends that string.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.widget.CompoundButton;

final class DeliverConfirmCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	final DeliverConfirmActivity activity;

	DeliverConfirmCheckListener(DeliverConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		activity.autoConfirm = isChecked ? "1" : "0";
	}

}
