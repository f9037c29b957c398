/*
 * Responds to a tap on a map marker by building a text label from the data stored on that marker
 * and showing it as a clickable info window just above the marker. Taps on the current-location
 * marker do nothing. The label is kept on the fragment as goodLabel or shopLabel. A
 * MarkerInfoClickListener carries the good or shop id, so tapping the window opens that item's
 * details.
 */
package com.fenvatro.quavifen.ui.nearby;

import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.SearchGood;
import com.fenvatro.quavifen.model.homepage.Shop;
import quavifen.lib.callback.DisplayUtil;

final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final NearbyFragment fragment;

	MarkerClickListener(NearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		int id = 0;
		if (fragment.locationMarker != marker) {
			TextView textCache;
			if (fragment.isGoodsMode()) {
				// Markers carry their SearchGood or Shop under "marker_data", set when the
				// fragment renders them; the cast relies on the current mode matching the kind of
				// markers drawn.
				final SearchGood data = (SearchGood) marker.getExtraInfo().get(
						"marker_data");
				id = data.getGoodId();
				fragment.goodLabel = new TextView(fragment.context);
				// Goods labels put the bubble drawable on the left and shop labels put it on the
				// right.
				fragment.goodLabel
						.setCompoundDrawablesWithIntrinsicBounds(
								fragment.getResources().getDrawable(
										R.drawable.bubble_left), null, null,
								null);
				fragment.goodLabel.setGravity(Gravity.CENTER_VERTICAL);
				fragment.goodLabel.setTextColor(Color.BLACK);
				fragment.goodLabel
						.setBackgroundResource(R.drawable.location_tips);
				fragment.goodLabel.setText(data.getGoodTitle());
				textCache = fragment.goodLabel;
			} else {
				final Shop data = (Shop) marker.getExtraInfo().get(
						"marker_data");
				id = data.getShopId();
				fragment.shopLabel = new TextView(fragment.context);
				fragment.shopLabel
						.setCompoundDrawablesWithIntrinsicBounds(
								null,
								null,
								fragment.getResources().getDrawable(
										R.drawable.bubble_right), null);
				fragment.shopLabel.setGravity(Gravity.CENTER_VERTICAL);
				fragment.shopLabel.setTextColor(Color.BLACK);
				fragment.shopLabel
						.setBackgroundResource(R.drawable.location_tips);
				fragment.shopLabel.setText(data.getShopName());
				textCache = fragment.shopLabel;
			}
			MarkerInfoClickListener listener = new MarkerInfoClickListener(
					this, id);
			LatLng ll = marker.getPosition();
			Projection projection = fragment.baiduMap.getProjection();
			// The marker's position is turned into screen pixels, lifted 47 pixels up, and turned
			// back into a map position so the window sits above the marker.
			Point p = projection.toScreenLocation(ll);
			p.y -= 47;
			LatLng llInfo = projection.fromScreenLocation(p);
			final InfoWindow.OnInfoWindowClickListener infoClickListener = listener;
			InfoWindow mInfoWindow = new InfoWindow(
					BitmapDescriptorFactory.fromView(textCache), llInfo,
					DisplayUtil.getInfoWindowOffset(fragment.context),
					infoClickListener);
			fragment.baiduMap.showInfoWindow(mInfoWindow);
		}
		// Returns false on every path, including the location-marker case.
		return false;
	}
}
