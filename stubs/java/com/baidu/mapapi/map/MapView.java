// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves as a jar.
// Only the members the app calls: a plain map surface with markers, no tiles and no network.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A plain map surface: a background with a grid, the markers (icon bottom-centre on the
 * position, higher zIndex on top) and the info window above its position. A tap on the info
 * window or on a marker goes to its listener.
 */
public class MapView extends View {
	private static final int GRID_STEP = 64;
	private final BaiduMap map = new BaiduMap(this);
	private final Paint paint = new Paint();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		map.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(242, 239, 233));
		paint.setColor(Color.rgb(220, 216, 208));
		for (int x = 0; x < getWidth(); x += GRID_STEP) {
			canvas.drawLine(x, 0, x, getHeight(), paint);
		}
		for (int y = 0; y < getHeight(); y += GRID_STEP) {
			canvas.drawLine(0, y, getWidth(), y, paint);
		}
		for (Marker marker : markersByZIndex()) {
			Rect bounds = markerBounds(marker);
			if (bounds != null) {
				canvas.drawBitmap(marker.icon.getBitmap(getResources()), null, bounds, null);
			}
		}
		Rect windowBounds = infoWindowBounds();
		if (windowBounds != null) {
			canvas.drawBitmap(map.infoWindow.bitmap.getBitmap(getResources()), null, windowBounds, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return super.onTouchEvent(event);
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		Rect windowBounds = infoWindowBounds();
		if (windowBounds != null && windowBounds.contains(x, y)) {
			if (map.infoWindow.listener != null) {
				map.infoWindow.listener.onInfoWindowClick();
			}
			return true;
		}
		List<Marker> markers = markersByZIndex();
		for (int i = markers.size() - 1; i >= 0; i--) {
			Rect bounds = markerBounds(markers.get(i));
			if (bounds != null && bounds.contains(x, y)) {
				if (map.markerClickListener != null) {
					map.markerClickListener.onMarkerClick(markers.get(i));
				}
				return true;
			}
		}
		return true;
	}

	private List<Marker> markersByZIndex() {
		List<Marker> markers = new ArrayList<Marker>();
		for (Overlay overlay : map.overlays) {
			if (overlay instanceof Marker) {
				markers.add((Marker) overlay);
			}
		}
		Collections.sort(markers, new Comparator<Marker>() {
			@Override
			public int compare(Marker a, Marker b) {
				return a.zIndex < b.zIndex ? -1 : (a.zIndex == b.zIndex ? 0 : 1);
			}
		});
		return markers;
	}

	private Rect markerBounds(Marker marker) {
		if (marker.position == null || marker.icon == null) {
			return null;
		}
		return boundsAbove(marker.icon.getBitmap(getResources()), marker.position, 0);
	}

	private Rect infoWindowBounds() {
		InfoWindow window = map.infoWindow;
		if (window == null || window.bitmap == null || window.position == null) {
			return null;
		}
		return boundsAbove(window.bitmap.getBitmap(getResources()), window.position, window.yOffset);
	}

	/** The bitmap's bottom centre sits on the position's screen point, moved down by yOffset. */
	private Rect boundsAbove(Bitmap bitmap, com.baidu.mapapi.model.LatLng position, int yOffset) {
		if (bitmap == null) {
			return null;
		}
		Point point = map.getProjection().toScreenLocation(position);
		int left = point.x - bitmap.getWidth() / 2;
		int bottom = point.y + yOffset;
		return new Rect(left, bottom - bitmap.getHeight(), left + bitmap.getWidth(), bottom);
	}
}
