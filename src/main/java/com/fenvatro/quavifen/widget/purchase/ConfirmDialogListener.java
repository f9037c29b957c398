/*
 * Both callbacks receive the dialog so that the implementation can dismiss it.
 */
package com.fenvatro.quavifen.widget.purchase;

public interface ConfirmDialogListener {

	public void onConfirm( ConfirmDialog dialog );

	public void onCancel( ConfirmDialog dialog );
}
