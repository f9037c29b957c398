/*
 * Handles the response to the available-city request. A failure shows the server message if there
 * is one. A non-empty result is sorted with the activity's comparator, added to its master list
 * and pushed to the adapter.
 */
package com.fenvatro.quavifen.ui.activity.location;

import com.fenvatro.quavifen.model.location.CityBean;

import java.util.ArrayList;
import java.util.Collections;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

/**
 * 获取可用城市列表
 */
final class CityListCallback implements ResponseCallback<ArrayList<CityBean>> {

	CityListCallback(SelectCityActivity selectCityActivity) {

		this.activity = selectCityActivity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<CityBean>> response) {

		if (response.isFailed()) {
			if (response.hasMessage()) {
				String msg = response.getMessage();
				activity.showMessage(msg);
			}
		} else {

			ArrayList<CityBean> cities = response.getData();
			ArrayList<CityBean> cityList = cities;

			if (cityList.size() > 0) {
				
				Collections.sort(cityList, activity.cityComparator);
				// This appends rather than replaces, so any later response adds to the entries
				// already in the list.
				activity.cityList.addAll(cityList);
				activity.cityAdapter.updateCities(activity.cityList);
			}
		}
	}

	final SelectCityActivity activity;
}
