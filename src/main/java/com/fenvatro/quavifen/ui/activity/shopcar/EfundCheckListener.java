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
		String input = activity.efundInput.getText().toString();
		activity.efundUsed = isChecked && input.length() > 0 ? Double.parseDouble(input) : 0.0D;
		OrderPayActivity.updatePayableAmount(activity);
		if (activity.payAmount > 0.0D) {
			OrderPayActivity.ensureOnlinePayChecked(activity);
		}
	}
}
