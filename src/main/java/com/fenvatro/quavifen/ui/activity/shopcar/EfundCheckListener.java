package com.fenvatro.quavifen.ui.activity.shopcar;

import android.widget.CompoundButton;

/**
 * Checked, the typed e-coin amount is used; unchecked, none is, and online pay takes the whole
 * amount.
 */
final class EfundCheckListener implements CompoundButton.OnCheckedChangeListener {

	final OrderPayActivity activity;

	EfundCheckListener(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		activity.efundUsed = 0.0D;
		if (isChecked) {
			try {
				activity.efundUsed = Double.parseDouble(activity.efundInput.getText().toString());
			} catch (NumberFormatException e) {
				// Empty, or a lone "."; nothing is used.
			}
		}
		OrderPayActivity.updatePayableAmount(activity);
		if (activity.payAmount > 0.0D) {
			OrderPayActivity.ensureOnlinePayChecked(activity);
		}
	}
}
