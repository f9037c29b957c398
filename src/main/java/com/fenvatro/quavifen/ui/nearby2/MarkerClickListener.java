/*
 * Shows a bubble with the shop's name over a tapped shop marker, and tapping the bubble opens that
 * shop.
 */
package com.fenvatro.quavifen.ui.nearby2;

import android.graphics.Point;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.fenvatro.quavifen.model.homepage.Shop;
import quavifen.lib.callback.DisplayUtil;

/**
 * 地图Marker点击事件监听
 */
final class MarkerClickListener implements OnMarkerClickListener {
	final NearbyShopFragment fragment;
	
	MarkerClickListener(NearbyShopFragment fragment) {
		this.fragment =fragment;
	}
	
	@Override
	public final boolean onMarkerClick(Marker marker) {
		// selectedMarker is the centre marker from showCenterMarker, so tapping it shows no
		// bubble. Shop markers carry their Shop under "marker_data", set by addShopMarkers.
		if (fragment.selectedMarker != marker) {
			Object obj = marker.getExtraInfo().get("marker_data");
			final Shop shop = (Shop) obj;	
			OnInfoWindowClickListener listen = new InfoWindowClickListener(this, shop);
			LatLng ll = marker.getPosition();
			Point p = fragment.baiduMap.getProjection().toScreenLocation(ll);
			// Screen y grows downward, so this anchors the bubble 47 pixels above the marker
			// before the point is converted back to map coordinates.
			p.y -= 47;
			LatLng llInfo = fragment.baiduMap.getProjection().fromScreenLocation(p);
			TextView infoView = fragment.createInfoWindowView(shop);
			InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(infoView), llInfo, DisplayUtil.getInfoWindowOffset(fragment.context), listen);
			fragment.baiduMap.showInfoWindow(infoWindow);
		}
		return false;
	}
}
