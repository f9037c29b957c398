/*
 * Answers the location wait that loadShops registers. A failure loads page 1 of the default city.
 * A fix sets pageNumber to 1 and loads nearby shops for the session city at those coordinates.
 */
package com.fenvatro.quavifen.ui.home;

import com.fenvatro.quavifen.LocationCallback;
import com.fenvatro.quavifen.R;

final class HomeLocationListener implements LocationCallback {
    final HomeFragment fragment;

    HomeLocationListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onLocationFailed() {
        HomeFragment.loadDefaultCityShops(fragment);
    }

    @Override
    public final void onLocationReceived(double longitude, double latitude, String city, String address) {
        fragment.pageNumber = 1;
        fragment.loadShopsAtCity(fragment.sessionManager.getCity().getCityid(), longitude, latitude, fragment.pageNumber);
        // getString needs an attached fragment, so the empty-state text with the address is set
        // only then; the shop request above runs either way.
        if (fragment.isAdded()) {
            fragment.emptyText.setText(String.format(fragment.getString(R.string.message_empty_nearby_shops), address));
        }
    }
}
