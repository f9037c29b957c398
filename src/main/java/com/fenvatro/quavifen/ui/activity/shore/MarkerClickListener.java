/*
 * Shows an info window with the shop's name above a tapped map marker, unless the tapped marker is
 * the shop's own marker. Tapping that window closes the screen through InfoWindowClickListener.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import android.graphics.Point;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import quavifen.lib.callback.DisplayUtil;

final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final ShopDetailsLocationActivity activity;

    MarkerClickListener(ShopDetailsLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // This is a reference comparison, so only the exact shop marker object is skipped.
        if (activity.shopMarker != marker) {
            InfoWindowClickListener windowClickListener = new InfoWindowClickListener(this);
            LatLng markerPosition = marker.getPosition();
            // The marker position is turned into screen pixels, shifted, then turned back into map
            // coordinates. This keeps the shift a fixed number of pixels at any zoom level.
            Point point = activity.baiduMap.getProjection().toScreenLocation(markerPosition);
            // place the info window above the marker
            point.y = point.y - 47;
            LatLng windowPosition = activity.baiduMap.getProjection().fromScreenLocation(point);
            // The label view is made from the activity's shopName at tap time, so it shows
            // whatever name the activity holds then.
            TextView nameView = ShopDetailsLocationActivity.createMarkerTextView(activity, activity.shopName);
            InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(nameView), windowPosition, DisplayUtil.getInfoWindowOffset(activity.context), windowClickListener);
            activity.baiduMap.showInfoWindow(infoWindow);
        }
        return false;
    }
}
