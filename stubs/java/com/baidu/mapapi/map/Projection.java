// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves as a jar.
// Only the members the app calls: a plain map surface with markers, no tiles and no network.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Web-Mercator: at zoom z the world is 256 * 2^z pixels wide; the map's target is at the centre
 * of the view.
 */
public final class Projection {
	private final BaiduMap map;

	Projection(BaiduMap map) {
		this.map = map;
	}

	public Point toScreenLocation(LatLng position) {
		double size = worldSize();
		double x = worldX(position, size) - worldX(map.status.target, size) + map.view.getWidth() / 2d;
		double y = worldY(position, size) - worldY(map.status.target, size) + map.view.getHeight() / 2d;
		return new Point((int) Math.round(x), (int) Math.round(y));
	}

	public LatLng fromScreenLocation(Point point) {
		double size = worldSize();
		double x = point.x - map.view.getWidth() / 2d + worldX(map.status.target, size);
		double y = point.y - map.view.getHeight() / 2d + worldY(map.status.target, size);
		double longitude = x / size * 360d - 180d;
		double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1d - 2d * y / size))));
		return new LatLng(latitude, longitude);
	}

	private double worldSize() {
		return 256d * Math.pow(2d, map.status.zoom);
	}

	private static double worldX(LatLng position, double size) {
		return (position.longitude + 180d) / 360d * size;
	}

	private static double worldY(LatLng position, double size) {
		double sin = Math.sin(Math.toRadians(position.latitude));
		return (0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI)) * size;
	}
}
