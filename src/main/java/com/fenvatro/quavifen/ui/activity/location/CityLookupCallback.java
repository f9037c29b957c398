/*
 * Resolves a located city name against the server. On success, the header's located city becomes
 * the first match, or a new CityBean with id 1 and the queried name if nothing matched. That city
 * is then stored as the LocationManager default. A failed response changes nothing.
 */
package com.fenvatro.quavifen.ui.activity.location;

import com.fenvatro.quavifen.model.location.CityBean;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

/**
 * 定位城市查询结果
 */
final class CityLookupCallback implements ResponseCallback<ArrayList<CityBean>> {

	CityLookupCallback(LocationHeaderView header, String cityName) {
		this.header = header;
		this.queryName = cityName;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<CityBean>> response) {

		if (!response.isFailed()) {

			ArrayList<CityBean> cities = response.getData();

			if (cities != null && cities.size() > 0) {

				header.locatedCity = cities.get(0);

			} else {

				header.locatedCity = new CityBean();
				header.locatedCity.setCityid(1);
				header.locatedCity.setName(queryName);
			}

			header.cityManager.setDefaultCity(header.locatedCity);
		}
	}
	
	final LocationHeaderView header;
	private final String queryName;

}
