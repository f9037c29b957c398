/*
 * Caches one search result row's views. Only the package constructor, whose byte argument is
 * ignored, can be called from SearchResultAdapter.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SearchResultViewHolder {
	final SearchResultAdapter adapter;
	
	ImageView image;
	TextView title;
	TextView sales;
	TextView price;
	TextView actionButton;

	private SearchResultViewHolder(SearchResultAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	SearchResultViewHolder(SearchResultAdapter adapter, byte unused) {
		this(adapter);
	}

}
