/*
 * Holds the views of one shop row; getView creates it only for a newly inflated row and keeps it
 * as that row's tag for reuse.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {
	final ShopCarAdapter owner;
	CheckBox checkBox;
	TextView shopName;
	LinearLayout layout;
	TextView summaryText;

	private ViewHolder(ShopCarAdapter shopCarAdapter) {
		owner = shopCarAdapter;
	}

	ViewHolder(ShopCarAdapter shopCarAdapter, byte b) {
		this(shopCarAdapter);
	}
}
