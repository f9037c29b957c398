/*
 * Validates the delivery form on submit and then calls submitDelivery. Send type 2 needs only a
 * staff name. Every other type needs a courier company and then a tracking number. They are
 * checked in that order, so only the first missing field gets a toast.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.view.View;

final class DeliverConfirmClickListener implements View.OnClickListener {
	final DeliverConfirmActivity activity;

	DeliverConfirmClickListener(DeliverConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (activity.sendType == 2) {
			if (activity.staffNameEdit.getText().toString().trim().equals("")) {
				activity.showToast("请输入配送员姓名");
			} else {
				activity.submitDelivery(activity.sendType);
			}
		} else {
			if (activity.companyEdit.getText().toString().trim().equals("")) {
				activity.showToast("请输入快递公司名");
			} else if (activity.trackingEdit.getText().toString().trim()
					.equals("")) {
				activity.showToast("请输入快递单号");
			} else {
				activity.submitDelivery(activity.sendType);
			}
		}
	}
}
