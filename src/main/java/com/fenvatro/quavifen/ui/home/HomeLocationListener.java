package com.fenvatro.quavifen.ui.home;

import com.fenvatro.quavifen.LocationCallback;
import com.fenvatro.quavifen.R;

final class HomeLocationListener implements LocationCallback {
    final HomeFragment activity;

    HomeLocationListener(HomeFragment homeFragment) {
        this.activity = homeFragment;
    }

    @Override
    public final void onLocationFailed() {
        HomeFragment.loadDefaultCityShops(activity);
    }

    @Override
    public final void onLocationReceived(double longitude, double latitude, String city, String address) {
        // A new fix restarts paging at page 1.
        activity.pageNumber = 1;
        activity.loadShopsAtCity(activity.sessionManager.getCity().getCityid(), longitude, latitude, activity.pageNumber);
        // getString needs an attached fragment, so the empty-list text is updated only while the
        // fragment is added.
        if (activity.isAdded()) {
            activity.emptyText.setText(String.format(activity.getString(R.string.message_empty_nearby_shops), address));
        }
    }
}
