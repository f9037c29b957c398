/*
 * Cancels the address picker when its cancel button is clicked, without calling the selection
 * listener.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final AddressPickerDialog dialog;

	CancelClickListener(AddressPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		System.out.println("line83");
		dialog.cancel();
	}
}
