/*
 * Flips the edit screen's status between "1" and "0" on each tap and updates the button's label
 * and background to match. Any value other than "1" becomes "1", and nothing is sent until the
 * title bar image is tapped.
 */
package com.fenvatro.quavifen.ui.activity.store;

import android.view.View;

import com.fenvatro.quavifen.R;

final class GoodsStatusToggleListener implements View.OnClickListener {

	final GoodsEditActivity activity;

	GoodsStatusToggleListener(GoodsEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.status.equals("1")) {
			activity.statusButton.setText("上架商品");
			activity.statusButton.setBackgroundResource(R.drawable.btn_shelvesup);
			activity.status = "0";
			return;
		} else {
			activity.statusButton.setText("下架商品");
			activity.statusButton.setBackgroundResource(R.drawable.btn_shelvesdown);
			activity.status = "1";
			return;
		}
	}
}
