package com.fenvatro.quavifen.ui.activity.shopcar;

import android.widget.CompoundButton;

/**
 * Choosing a channel means paying online, and the two channels exclude each other.
 */
final class ChinaPayCheckListener implements CompoundButton.OnCheckedChangeListener {

	final OrderPayActivity activity;

	ChinaPayCheckListener(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		activity.chinaPaySelected = isChecked;
		if (isChecked) {
			activity.alipayRadio.setChecked(false);
			OrderPayActivity.ensureOnlinePayChecked(activity);
		}
	}
}
