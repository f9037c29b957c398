package com.fenvatro.quavifen.ui.activity.shopcar;

import android.widget.TextView;

import com.fenvatro.quavifen.widget.IndexListener;

/**
 * The invoice content is the label of the touched button; the group reports the button's view id.
 */
final class InvoiceTypeCheckListener implements IndexListener {

	final QueryOrderActivity activity;

	InvoiceTypeCheckListener(QueryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void select(int index) {
		TextView button = activity.invoiceLayout.findViewById(index);
		activity.invoiceContent = button.getText().toString();
	}
}
