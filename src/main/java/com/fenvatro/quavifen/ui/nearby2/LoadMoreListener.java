/*
 * Forwards the list's load-more event to the fragment, which fetches and appends the next page.
 */
package com.fenvatro.quavifen.ui.nearby2;

import quavifen.lib.widget.OnLoadMoreListener;

/**
 * 加载更多
 */
final class LoadMoreListener implements OnLoadMoreListener {
	final NearbyShopFragment fragment;
	
	LoadMoreListener(NearbyShopFragment fragment) {
		this.fragment= fragment;
	}
	
	@Override
	public final void onLoadMore() {
		fragment.loadMoreShops();
	}
}
