/*
 * Handles the registration screen's send-code tap: a typed mobile number that passes
 * HtmlTextUtils.isMobileNumber is submitted through RegistActivity.submitPhoneNumber, and any
 * other input shows a toast instead.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.view.View;

import quavifen.lib.callback.HtmlTextUtils;

final class RegistSendCodeListener implements View.OnClickListener {
	final RegistActivity activity;

	RegistSendCodeListener(RegistActivity registActivity) {
		this.activity = registActivity;
	}

	@Override
	public final void onClick(View v) {
		String phoneNumber = activity.mobileInput.getText().toString();
		if (!HtmlTextUtils.isMobileNumber(phoneNumber)) {
			activity.showToast("请输入正确的手机号");
		} else {
			RegistActivity.submitPhoneNumber(activity);
		}
	}
}
