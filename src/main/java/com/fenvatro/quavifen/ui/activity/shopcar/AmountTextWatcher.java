package com.fenvatro.quavifen.ui.activity.shopcar;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The typed e-coin amount is what will be used; whatever it leaves unpaid goes online.
 */
final class AmountTextWatcher implements TextWatcher {

	final OrderPayActivity activity;

	AmountTextWatcher(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (activity.efundCheck.isChecked()) {
			try {
				activity.efundUsed = Double.parseDouble(s.toString());
			} catch (NumberFormatException e) {
				// Empty, or a lone "." while typing.
				activity.efundUsed = 0.0D;
			}
			OrderPayActivity.updatePayableAmount(activity);
			if (activity.payAmount > 0.0D) {
				OrderPayActivity.ensureOnlinePayChecked(activity);
			}
		}
	}
}
