// Stand-in for the scanner library bundled with the app (com.zbar.lib, native zbar), which no
// registry serves. Only what the app calls, under plain names: no camera here.
package com.zbar.lib.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Holds the scan frame: a centred square of three fifths of the display's shorter side. */
public final class CameraManager {
	private static CameraManager cameraManager;
	private final Context context;
	private Rect framingRect;

	private CameraManager(Context context) {
		this.context = context;
	}

	/** Creates the manager once; later calls keep the first one. */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context.getApplicationContext());
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public Rect getFramingRect() {
		if (framingRect == null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 5;
			int left = (metrics.widthPixels - side) / 2;
			int top = (metrics.heightPixels - side) / 2;
			framingRect = new Rect(left, top, left + side, top + side);
		}
		return framingRect;
	}
}
