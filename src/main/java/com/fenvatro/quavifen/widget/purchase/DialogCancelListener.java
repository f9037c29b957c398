/*
 * Passes a cancel-button click, with the dialog, on to the ConfirmDialog's listener, which is left
 * to dismiss it.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {

	final ConfirmDialog dialog;

	DialogCancelListener( ConfirmDialog dialog ){
		this.dialog = dialog;
	}

	@Override
	public final void onClick( View v ){
		this.dialog.listener.onConfirm( this.dialog );
	}
}
