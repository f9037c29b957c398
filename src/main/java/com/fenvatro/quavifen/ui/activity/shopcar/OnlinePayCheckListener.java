package com.fenvatro.quavifen.ui.activity.shopcar;

import android.widget.CompoundButton;

/**
 * Online pay needs a channel: checking it picks UnionPay when none is chosen; unchecking it clears
 * the channel.
 */
final class OnlinePayCheckListener implements CompoundButton.OnCheckedChangeListener {

	final OrderPayActivity activity;

	OnlinePayCheckListener(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			if (!activity.alipaySelected && !activity.chinaPaySelected) {
				activity.chinaPayRadio.setChecked(true);
			}
		} else {
			activity.alipayRadio.setChecked(false);
			activity.chinaPayRadio.setChecked(false);
		}
	}
}
