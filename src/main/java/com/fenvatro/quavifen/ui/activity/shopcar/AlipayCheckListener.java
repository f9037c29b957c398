package com.fenvatro.quavifen.ui.activity.shopcar;

import android.widget.CompoundButton;

/**
 * Choosing a channel means paying online, and the two channels exclude each other.
 */
final class AlipayCheckListener implements CompoundButton.OnCheckedChangeListener {

	final OrderPayActivity activity;

	AlipayCheckListener(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		activity.alipaySelected = isChecked;
		if (isChecked) {
			activity.chinaPayRadio.setChecked(false);
			OrderPayActivity.ensureOnlinePayChecked(activity);
		}
	}
}
