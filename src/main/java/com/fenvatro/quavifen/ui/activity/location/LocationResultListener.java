/*
 * Receives location results for the header. A failure shows a fixed failure text on a disabled
 * button, with retry visible. A success shows the trimmed city name, enables the button and starts
 * a server lookup. That lookup's callback sets the header's located city.
 */
package com.fenvatro.quavifen.ui.activity.location;

import android.view.View;

import com.fenvatro.quavifen.LocationCallback;

final class LocationResultListener implements LocationCallback {

    LocationResultListener(LocationHeaderView header) {
        this.header = header;
    }

    public final void onLocationFailed() {

		String cityName = "定位失败";
		// Disabling the button keeps LocatedCityClickListener from firing on the failure text.
		header.locateButton.setEnabled(false);

		header.locateButton.setText(cityName);

		header.loadingView.setVisibility(View.GONE);
		header.retryButton.setVisibility(View.VISIBLE);
		header.locateButton.setVisibility(View.VISIBLE);
    }

    /**
     * Expects city to be non-null with at least one character, because the trimming below calls
     * substring with length minus one.
     */
    public final void onLocationReceived(double longitude, double latitude, String city, String address) {

		// Dropping the last character turns a 3-character name into 2.
		String cityName = city;

		// 去掉城市名的最后一个字
		cityName = cityName.substring(0, cityName.length() - 1);

		header.cityLoader.getChildCities(cityName, new CityLookupCallback(header, cityName));
		header.locateButton.setEnabled(true);

		// The button shows the trimmed name at once, but locatedCity only changes when the lookup
		// callback arrives.
		header.locateButton.setText(cityName);
		header.loadingView.setVisibility(View.GONE);
		header.retryButton.setVisibility(View.VISIBLE);
		header.locateButton.setVisibility(View.VISIBLE);

    }

    final LocationHeaderView header;	
}
