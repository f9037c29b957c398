// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves as a jar.
// Only the members the app calls: a plain map surface with markers, no tiles and no network.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	static final LatLng DEFAULT_TARGET = new LatLng(39.915d, 116.404d);
	static final float DEFAULT_ZOOM = 12f;

	final MapView view;
	MapStatus status = new MapStatus(DEFAULT_TARGET, DEFAULT_ZOOM);
	final List<Overlay> overlays = new ArrayList<Overlay>();
	InfoWindow infoWindow;
	OnMarkerClickListener markerClickListener;
	private final Projection projection = new Projection(this);

	BaiduMap(MapView view) {
		this.view = view;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay();
		overlay.map = this;
		overlays.add(overlay);
		view.invalidate();
		return overlay;
	}

	/** Removes every overlay and the info window. */
	public void clear() {
		overlays.clear();
		infoWindow = null;
		view.invalidate();
	}

	public void setMapStatus(MapStatusUpdate update) {
		status = update.status;
		view.invalidate();
	}

	public Projection getProjection() {
		return projection;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** Shows the window in place of the one shown before. */
	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
		view.invalidate();
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}
}
