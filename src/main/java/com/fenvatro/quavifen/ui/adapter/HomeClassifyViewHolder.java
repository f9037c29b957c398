/*
 * Caches one category row's icon and name views so that recycled rows skip findViewById;
 * HomeClassifyAdapter fills both fields.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class HomeClassifyViewHolder {

	final HomeClassifyAdapter owner;
	public ImageView icon;
	public TextView name;

	public HomeClassifyViewHolder(HomeClassifyAdapter adapter) {
		owner = adapter;
	}
}
