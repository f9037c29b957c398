package com.fenvatro.quavifen.ui.activity.shopcar;

import android.app.Activity;

import com.fenvatro.quavifen.model.shopcar.UnionPayTn;

import quavifen.lib.callback.DecimalArithmetic;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * With an amount left for online payment, hands the trade number to the payment plug-in; when the
 * e-coin covered the whole amount the order is paid.
 */
final class PayResultCallback implements ResponseCallback<ArrayList<UnionPayTn>> {

	final OrderPayActivity activity;

	PayResultCallback(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<UnionPayTn>> response) {
		if (response.isError()) {
			activity.showMessage(response.getMessage());
		} else if (activity.onlinePayCheck.isChecked()
				&& DecimalArithmetic.subtract(activity.amount, activity.efundUsed) > 0.0D) {
			// As in submitPay: a channel was named for what the e-coin leaves unpaid.
			ArrayList<UnionPayTn> tns = response.getData();
			if (tns.size() > 0) {
				activity.handler.obtainMessage(0, tns.get(0).getUnionPayTn()).sendToTarget();
			}
		} else {
			activity.showMessage("支付成功");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
}
