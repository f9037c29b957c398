package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.LocationCallback;

/**
 * Ends the locating step on both outcomes. The dialog is dismissed and finishLocating runs on
 * success and on failure.
 */
final class ShopLocationListener
    implements LocationCallback {

    final ShopDetailsLocationActivity activity;

    ShopLocationListener(ShopDetailsLocationActivity shopdetailslocationactivity) {
        activity = shopdetailslocationactivity;
    }

    @Override
    public final void onLocationFailed() {
        activity.useDefaultLocation();
        activity.loadingDialog.dismiss();
        activity.finishLocating();
    }

    @Override
    public final void onLocationReceived(double d, double d1, String s, String s1) {
        // The first number is stored as longitude and the second as latitude.
        activity.currentLongitude = d;
        activity.currentLatitude = d1;
        activity.addLocationMarker();
        activity.showShopLocation();
        activity.loadingDialog.dismiss();
        activity.finishLocating();
    }
}
