/*
 * Positive button of the login prompt: opens the login screen through SessionManager with the
 * owning dialog's context, then closes the prompt.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.content.DialogInterface;

import com.fenvatro.quavifen.SessionManager;

final class LoginClickListener implements DialogInterface.OnClickListener {
	final GoodsBuyDialog dialog;

	LoginClickListener(GoodsBuyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		SessionManager.startLoginActivity(dialog.context);
		dialogInterface.dismiss();
	}
}
