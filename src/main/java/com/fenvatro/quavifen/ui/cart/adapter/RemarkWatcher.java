/*
 * Keeps the adapter's remarks map in step with a shop's remark box: after each edit, the full text
 * is stored under the shop id found in the EditText's tag.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**备注*/
final class RemarkWatcher implements TextWatcher {

	final ShopCartOrderAdapter adapter;
	
	private EditText remarkInput;

	public RemarkWatcher(ShopCartOrderAdapter shopOrderAdapter, EditText remarkInput) {
		this.adapter = shopOrderAdapter;
		this.remarkInput = remarkInput;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Empty text is stored too, so a cleared remark is not sent.
		if (s == null)
			return;
		// The tag is read on every change rather than captured once, so the key follows whatever
		// shop id the box carries now.
		String shopId = (String) remarkInput.getTag();
		adapter.remarks.put(shopId, s.toString());
	}

}
