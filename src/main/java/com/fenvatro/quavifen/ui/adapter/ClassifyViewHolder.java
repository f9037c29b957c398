/*
 * Caches one category row's icon, name and sub-category grid, so ShopClassifyAdapter can reuse
 * them through the view tag.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.widget.MyGridView;

final class ClassifyViewHolder {
	final ShopClassifyAdapter adapter;
	ImageView icon;
	TextView name;
	MyGridView subGrid;

	ClassifyViewHolder(ShopClassifyAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
}
