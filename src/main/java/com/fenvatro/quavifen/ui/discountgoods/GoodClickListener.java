/*
 * Forwards a tap to the discount adapter's GoodActionListener. The row listener calls onItemClick
 * and the cart-button listener calls onDetailClick, each with the goods index captured when the
 * row was bound.
 */
package com.fenvatro.quavifen.ui.discountgoods;

import android.view.View;

final class GoodClickListener implements View.OnClickListener {
	
	final DiscountGoodAdapter adapter;
	
	private final boolean primary;
	
	private final View view;

	private final int position;

	GoodClickListener(DiscountGoodAdapter adapter, final boolean primary, final View view,
			final int position) {
		super();
		this.adapter = adapter;
		this.primary = primary;
		this.view = view;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (primary) {
			adapter.listener.onItemClick(position);
		} else {
			adapter.listener.onDetailClick(position);
		}
	}

}
