/*
 * Closes the location screen reached through the given marker listener when the shop's info window
 * on the map is tapped.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.baidu.mapapi.map.InfoWindow;

final class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

    final MarkerClickListener markerListener;

    InfoWindowClickListener(MarkerClickListener markerListener) {
        this.markerListener = markerListener;
    }

    @Override
    public final void onInfoWindowClick() {
        markerListener.activity.finish();
    }
}
