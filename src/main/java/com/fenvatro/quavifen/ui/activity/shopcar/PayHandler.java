package com.fenvatro.quavifen.ui.activity.shopcar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.unionpay.UPPayAssistEx;

/**
 * Starts the UnionPay plug-in with the trade number in the message; the plug-in answers in
 * onActivityResult with the extra pay_result.
 */
final class PayHandler extends Handler {

	final OrderPayActivity activity;

	PayHandler(OrderPayActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		String tn = (String) msg.obj;
		UPPayAssistEx.startPay(activity, null, null, tn, activity.payCode);
	}
}
