/*
 * Handles taps in the header's hot-city grid. The city at the tapped index is logged, added to
 * history and handed to the header's select listener.
 */
package com.fenvatro.quavifen.ui.activity.location;

import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.location.CityBean;

import quavifen.lib.callback.Logger;

final class HotCityClickListener implements AdapterView.OnItemClickListener {


	HotCityClickListener(LocationHeaderView header) {
		this.header = header;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		{
			// Grid positions index hotCities directly, because the grid's adapter was built on
			// that list.
			CityBean city = this.header.hotCities.get(position);

			Logger.debug("mHotCityGridView", "HotCity:" + city);

			if (city != null) {

				this.header.cityManager.addCityHistory(city);
				this.header.selectListener.onCitySelected(city);
			}
		}
	}

    final LocationHeaderView header;
}
