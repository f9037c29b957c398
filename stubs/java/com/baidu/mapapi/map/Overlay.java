// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves as a jar.
// Only the members the app calls: a plain map surface with markers, no tiles and no network.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
	int zIndex;
	Bundle extraInfo;
	BaiduMap map;

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	/** Takes this overlay off the map it was added to. */
	public void remove() {
		if (map != null) {
			map.overlays.remove(this);
			map.view.invalidate();
		}
	}
}
