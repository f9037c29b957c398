/*
 * Handles a tap on one option in group index: sets every option in that group's FlowLayout back to
 * white, records this option as the group's choice, highlights the tapped view, and reprices
 * through updatePrice.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.view.View;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shore.GoodsDetail.PropertyBean;

import quavifen.lib.widget.FlowLayout;

final class PropertyClickListener implements View.OnClickListener {
	final GoodsBuyDialog dialog;
	private final int index;
	private final PropertyBean property;

	PropertyClickListener(GoodsBuyDialog dialog, int index, PropertyBean sp) {
		this.dialog = dialog;
		this.index = index;
		this.property = sp;
	}

	@Override
	public final void onClick(View v) {
		FlowLayout fl1 = dialog.propertyLayouts.get(index);
		for (int j = 0; j < fl1.getChildCount(); j++) {
			fl1.getChildAt(j).setBackgroundResource(R.drawable.button_bg_color_white);
		}
		// put replaces any earlier choice for this group, so each group holds at most one selected
		// option.
		dialog.selectedProperties.put(index, property);
		v.setBackgroundResource(R.drawable.button_bg_color_yellow);
		dialog.updatePrice();
	}
}
