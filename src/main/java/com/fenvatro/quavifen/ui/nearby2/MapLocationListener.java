/*
 * Receives the answer to a location request: on failure the fragment uses its default position,
 * and on success it stores the coordinates, shows the address and reloads.
 */
package com.fenvatro.quavifen.ui.nearby2;

import com.fenvatro.quavifen.LocationCallback;

final class MapLocationListener implements LocationCallback {
	final NearbyShopFragment fragment;
	
	MapLocationListener(NearbyShopFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onLocationFailed() {
		fragment.useDefaultLocation();
	}
	
	@Override
	public final void onLocationReceived(double longitude, double latitude,
			String city, String address) {
		// 定位成功
		fragment.longitude = longitude;
		fragment.latitude = latitude;
		fragment.addressView.setText(address);
		// The coordinates must be stored before these two calls, because both read the fragment's
		// longitude and latitude.
		fragment.showCenterMarker();
		fragment.loadNearbyShops();
	}
}
