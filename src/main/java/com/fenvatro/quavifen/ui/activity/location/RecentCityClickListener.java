/*
 * Handles taps in the header's recent-cities grid. The city at the tapped index of recentCities is
 * added to history again and passed to the header's select listener.
 */
package com.fenvatro.quavifen.ui.activity.location;

import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.location.CityBean;

final class RecentCityClickListener implements AdapterView.OnItemClickListener {


	RecentCityClickListener(LocationHeaderView header) {
		this.header = header;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    	CityBean city = this.header.recentCities.get(position);
		
		header.cityManager.addCityHistory(city);
		this.header.selectListener.onCitySelected(city);

	}

    final LocationHeaderView header;
}
