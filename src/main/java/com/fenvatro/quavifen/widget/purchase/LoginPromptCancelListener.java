/*
 * Negative button of the login prompt: it only closes the prompt, and the stored GoodsBuyDialog is
 * not used.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.content.DialogInterface;

final class LoginPromptCancelListener implements DialogInterface.OnClickListener {
	final GoodsBuyDialog dialog;

	LoginPromptCancelListener(GoodsBuyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
