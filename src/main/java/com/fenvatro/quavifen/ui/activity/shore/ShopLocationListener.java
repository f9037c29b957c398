/*
 * Receives the device location for the shop location screen. On success it stores the coordinates,
 * adds the location marker and shows the shop's location; on failure it falls back to the default
 * location. Both paths then close the loading dialog and finish locating.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.LocationCallback;

final class ShopLocationListener
    implements LocationCallback {

    final ShopDetailsLocationActivity activity;

    ShopLocationListener(ShopDetailsLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationFailed() {
        activity.useDefaultLocation();
        activity.loadingDialog.dismiss();
        activity.finishLocating();
    }

    @Override
    public final void onLocationReceived(double longitude, double latitude, String city, String address) {
        activity.currentLongitude = longitude;
        activity.currentLatitude = latitude;
        activity.addLocationMarker();
        activity.showShopLocation();
        activity.loadingDialog.dismiss();
        activity.finishLocating();
    }
}
