/*
 * Pull-to-refresh reruns location lookup, whose outcome reloads the first page of nearby shops.
 */
package com.fenvatro.quavifen.ui.nearby2;

import quavifen.lib.widget.OnRefreshListener;

final class PullRefreshListener implements OnRefreshListener {
	final NearbyShopFragment fragment;
	
	PullRefreshListener(NearbyShopFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefresh() {
		fragment.requestLocation();
	}
}
