package com.fenvatro.quavifen.ui.activity.shopcar;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Shows the invoice title and content inputs only while an invoice is wanted.
 */
final class InvoiceCheckListener implements CompoundButton.OnCheckedChangeListener {

	final QueryOrderActivity activity;

	InvoiceCheckListener(QueryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		activity.invoiceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
}
