/*
 * Click listener bound to one search result position; on click it reports that position to the
 * SearchResultAdapter's SearchItemListener.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.view.View;

final class SearchItemClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;
	private final int position;

	SearchItemClickListener(SearchResultAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
        adapter.listener.onItemSelected(position);
	}
}
