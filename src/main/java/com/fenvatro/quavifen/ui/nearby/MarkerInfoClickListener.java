/*
 * Opens goods or shop details when a marker's info window is tapped, using the id captured when
 * the window was built.
 */
package com.fenvatro.quavifen.ui.nearby;

import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow;
import com.fenvatro.quavifen.ui.activity.shore.GoodsDetailsActivity;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

final class MarkerInfoClickListener implements
		InfoWindow.OnInfoWindowClickListener {

	final MarkerClickListener markerListener;
	/**
	 * Holds a shop id when the window was built in shop mode.
	 */
	private final int goodId;

	MarkerInfoClickListener(MarkerClickListener markerListener, int goodId) {
		this.markerListener = markerListener;
		this.goodId = goodId;
	}

	@Override
	public void onInfoWindowClick() {
		// The mode is read at tap time, not when the window was built, so the activity and extra
		// name follow the fragment's current mode.
		if (markerListener.fragment.isGoodsMode()) {
			Intent intent = new Intent(markerListener.fragment.context,
					GoodsDetailsActivity.class);
			intent.putExtra("good_id", goodId);
			markerListener.fragment.startActivity(intent);
		} else {
			Intent intent = new Intent(markerListener.fragment.context,
					ShopDetailsActivity.class);
			intent.putExtra("shop_id", goodId);
			markerListener.fragment.startActivity(intent);
		}
	}
}
